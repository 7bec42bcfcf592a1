/*
 * Provides two observers that update text views on the receipt form. Kind 0 shows the summary text
 * only when StringUtils.hasText accepts the incoming string. Any other kind shows the string as
 * secondInput's error message.
 */
package handlers;

import extensions.StringUtils;
import com.tormera.ui_utils.extension.ViewVisibilityKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import com.tormera.ui_utils.widget.DSTextView;
import com.weldavik.app.databinding.FragmentReceiptFormBinding;
import com.weldavik.app.view.receipt.form.ReceiptFormFragment;

public final class ReceiptFormTextObserver extends Lambda implements Function1 {
    public final int kind;
    public final ReceiptFormFragment fragment;

    public ReceiptFormTextObserver(ReceiptFormFragment receiptFormFragment, int i) {
        super(1);
        this.kind = i;
        this.fragment = receiptFormFragment;
    }

    @Override
    public final Object invoke(Object p1) {
        int i = this.kind;
        ReceiptFormFragment receiptFormFragment = this.fragment;
        switch (i) {
            case 0:
                String it = (String) p1;
                FragmentReceiptFormBinding fragmentReceiptFormBindingBindingOf = ReceiptFormFragment.bindingOf(receiptFormFragment);
                boolean hasText = StringUtils.hasText(it);
                DSTextView dSTextView = fragmentReceiptFormBindingBindingOf.summaryText;
                // An input that hasText rejects hides the summary instead of showing an empty
                // view.
                if (hasText) {
                    ViewVisibilityKt.show(dSTextView);
                } else {
                    ViewVisibilityKt.hide(dSTextView);
                }
                return Unit.INSTANCE;
            default:
                String str = (String) p1;
                ReceiptFormFragment.bindingOf(receiptFormFragment).secondInput.setErrorMessage(str);
                FragmentReceiptFormBinding fragmentReceiptFormBindingBindingOf2 = ReceiptFormFragment.bindingOf(receiptFormFragment);
                // The error flag tracks nullness only: null clears both the message and the flag,
                // while an empty string still counts as an error.
                fragmentReceiptFormBindingBindingOf2.secondInput.setHasError(str != null);
                return Unit.INSTANCE;
        }
    }
}
