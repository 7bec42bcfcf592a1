/*
 * A one-argument callback for the receipt tutorial note screen whose behaviour is chosen by kind.
 * Kind 0 takes a SingleUseValue holding a Boolean and toggles the loading state of the binding's
 * text view. Any other kind takes a TransactionItem and renders its locale-specific text as HTML
 * into textView. Both branches read fragment.binding, so they must only run while the fragment's
 * view binding exists.
 */
package app.receipt.tutorial;

import kotlin.Unit;

import transaction.TransactionItem;
import app.ui2.ViewHelper;

import kotlin.jvm.internal.Lambda;
import collections.NullChecks;

import com.google.android.material.textview.MaterialTextView;
import com.weldavik.app.databinding.FragmentReceiptTutorialNoteBinding;
import com.weldavik.app.view.receipt.tutorial.ReceiptTutorialNoteFragment;

import app.lifecycle.observer.SingleUseValue;

import kotlin.jvm.functions.Function1;

import androidx.viewbinding.ViewBinding;

public final class ReceiptTutorialNoteLambda extends Lambda implements Function1 {
    public final int kind;
    public final ReceiptTutorialNoteFragment fragment;

    public ReceiptTutorialNoteLambda(ReceiptTutorialNoteFragment receiptTutorialNoteFragment, int i) {
        super(1);
        this.kind = i;
        this.fragment = receiptTutorialNoteFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                // A SingleUseValue whose value is null fails here on unboxing with a
                // NullPointerException.
                boolean z = ((Boolean) ((SingleUseValue) obj).value).booleanValue();
                ReceiptTutorialNoteFragment fragment = this.fragment;
                ViewBinding viewBinding = fragment.binding;
                NullChecks.checkNotNull(viewBinding);
                ((FragmentReceiptTutorialNoteBinding) viewBinding).text.showLoading(z);
                // Unit.INSTANCE is the Function1 result, since the callback yields no value.
                return Unit.INSTANCE;
            }
            default: {
                TransactionItem item = (TransactionItem) obj;
                ReceiptTutorialNoteFragment fragment = this.fragment;
                ViewBinding viewBinding = fragment.binding;
                NullChecks.checkNotNull(viewBinding);
                MaterialTextView textView = ((FragmentReceiptTutorialNoteBinding) viewBinding).textView;
                NullChecks.checkExpression(textView, "textView");
                // The text is resolved with the fragment's current locale at call time.
                ViewHelper.setHtml(textView, item.getText(fragment.getLocale()), null, 6);
                return Unit.INSTANCE;
            }
        }
    }
}
