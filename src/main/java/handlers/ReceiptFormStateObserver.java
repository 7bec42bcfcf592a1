/*
 * Provides two observers of the receipt form that share the fragment and its image editor view
 * model, and the constructor used fixes the kind: (fragment, viewModel) gives kind 0 and
 * (viewModel, fragment) gives kind 1. Kind 0 reacts to the amount error flag by marking the amount
 * input and setting or clearing its error text. Kind 1 copies the selected shop's localized name
 * and sample receipt URL into the view model.
 */
package handlers;

import kotlin.Unit;

import android.content.Context;
import android.widget.TextView;

import app.di2.LocaleManager;
import app.transaction.TransactionShop;
import app.ui3.EditorViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.google.android.material.textfield.TextInputLayout;
import com.weldavik.app.databinding.FragmentReceiptFormBinding;
import com.weldavik.app.view.receipt.form.ReceiptFormFragment;
import com.weldavik.app.widget.base.EditText;

import app.dialog.LogUtil;

import compat.ColorResources;

public final class ReceiptFormStateObserver extends Lambda implements Function1 {
    public final int kind;
    public final EditorViewModel viewModel;
    public final ReceiptFormFragment fragment;

    public ReceiptFormStateObserver(ReceiptFormFragment receiptFormFragment, EditorViewModel imageViewModel) {
        super(1);
        this.kind = 0;
        this.fragment = receiptFormFragment;
        this.viewModel = imageViewModel;
    }

    @Override
    public final Object invoke(Object p1) {
        int i = this.kind;
        ReceiptFormFragment receiptFormFragment = this.fragment;
        EditorViewModel editorViewModel = this.viewModel;
        switch (i) {
            case 0:
                Boolean hasError = (Boolean) p1;
                FragmentReceiptFormBinding fragmentReceiptFormBinding = ReceiptFormFragment.bindingOf(receiptFormFragment);
                Intrinsics.checkNotNull(hasError);
                boolean zBooleanValue = hasError.booleanValue();
                EditText editText2 = fragmentReceiptFormBinding.amountInput;
                editText2.setHasError(zBooleanValue);
                TextInputLayout textInputLayout = editText2.getBinding().inputLayout;
                String error;
                // An error with no amount limit set returns early, leaving the error flag set
                // while the old error text and warning styling stay unchanged.
                if (hasError.booleanValue()) {
                    Double d = (Double) editorViewModel.amountLimit.getValue();
                    if (d == null) {
                        return Unit.INSTANCE;
                    }
                    // The limit is truncated to int, formatted, and nested in the error template;
                    // for example, 500.0 becomes the formatted 500.
                    error = receiptFormFragment.formatString(2132017579, receiptFormFragment.formatString(2132018162, LogUtil.formatInteger((int) d.doubleValue())));
                } else {
                    error = null;
                }
                textInputLayout.setError(error);
                TextView textView = editText2.getBinding().warningTextView;
                Intrinsics.checkNotNullExpressionValue(textView, "warningTextView");
                Context contextRequireContext = receiptFormFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
                // Whether or not there is an error, the warning text color is reset and its
                // vertical offset is returned to 0.
                textView.setTextColor(ColorResources.getColor(contextRequireContext, 2131100384));
                editText2.getBinding().warningTextView.setTranslationY(0.0f);
                return Unit.INSTANCE;
            default:
                TransactionShop transactionShop = (TransactionShop) p1;
                // A null shop is ignored, so the previous shop name and sample URL stay in the
                // view model.
                if (transactionShop != null) {
                    editorViewModel.shopName.setValue(transactionShop.getLocalizedStoreName(((LocaleManager) receiptFormFragment.getParentActivity().getLocaleProvider()).getLocale()));
                    editorViewModel.sampleReceiptUrl.setValue(transactionShop.getSampleReceiptUrl());
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Only the argument order sets this constructor apart from the kind-0 one.
     */
    public ReceiptFormStateObserver(EditorViewModel imageViewModel, ReceiptFormFragment receiptFormFragment) {
        super(1);
        this.kind = 1;
        this.viewModel = imageViewModel;
        this.fragment = receiptFormFragment;
    }
}
