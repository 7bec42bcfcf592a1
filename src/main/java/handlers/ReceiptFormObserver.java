/*
 * Serves as many different observers of the receipt form screen, with each instance tied to one
 * kind that selects a single branch of invoke. Branches copy incoming values into the image editor
 * view model from getImageViewModel, forward events into the form view model, or update views
 * through ReceiptFormFragment.bindingOf. Many inputs arrive wrapped in SingleUseValue: branches
 * that call take() act only when it yields non-null, while a few read value directly or forward
 * the whole wrapper. Every branch casts p1 to the type its source emits and returns Unit.INSTANCE,
 * so an instance must be attached to the source that matches its kind.
 */
package handlers;

import core.IndexedBitmap;
import kotlin.Unit;

import app.dialog.DateFormats;
import app.dialog.DialogHelpersKt;
import app.dialog.LogUtil;

import app.enums.ImageSource;

import collections.CollectionErrors;
import app.lambda.CollectionSizes;
import app.lambda.CollectionUtils;

import app.lifecycle.observer.SingleUseValue;

import models.ReceiptRedeemResult;
import app.transaction.TransactionShop;

import app.ui.adapters.PaymentSlipViewItem;

import viewmodels.EditorResetBlock;
import app.ui3.EditorViewModel;

import app.view.base.BaseFragment;

import app.di2.AppConstants;

import text.Strings;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelKt;

import api.ApiError;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.weldavik.app.databinding.FragmentReceiptFormBinding;
import com.weldavik.app.view.receipt.form.ReceiptFormFragment;

import com.tormera.ui_utils.extension.ViewVisibilityKt;

import viewbinding.FragmentBinding;

import coroutines.CoroutineLauncher;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public final class ReceiptFormObserver extends Lambda implements Function1 {
    /**
     * Set once by the creator; any value outside 0 to 28 reaches the default branch, which writes
     * secondInput's text.
     */
    public final int kind;
    /**
     * Fragment whose view models, binding and resources every branch uses.
     */
    public final ReceiptFormFragment fragment;

    public ReceiptFormObserver(ReceiptFormFragment receiptFormFragment, int i) {
        // super(1) declares the lambda's arity, matching the single argument invoke takes.
        super(1);
        this.kind = i;
        this.fragment = receiptFormFragment;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                Boolean bool = (Boolean) p1;
                // checkNotNull makes a null Boolean throw instead of being treated as false; kinds
                // 19, 25 and 26 do the same.
                Intrinsics.checkNotNull(bool);
                if (bool.booleanValue()) {
                    // Only true emits next step 1; false does nothing, so this observer never
                    // moves the step back.
                    this.fragment.getFormViewModel().nextStepEvent.setValue(1);
                }
                return Unit.INSTANCE;
            case 1:
                Boolean bool2 = (Boolean) p1;
                Intrinsics.checkNotNull(bool2);
                if (bool2.booleanValue()) {
                    ReceiptFormFragment receiptFormFragment = this.fragment;
                    EditorViewModel viewModelForImages3 = receiptFormFragment.getImageViewModel();
                    // getClass() throws if the view model is null, before its scope is read.
                    viewModelForImages3.getClass();
                    // EditorResetBlock runs in the view model's coroutine scope, so the reset is
                    // tied to the view model's lifetime rather than to this call.
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModelForImages3), null, null, new EditorResetBlock(viewModelForImages3, null), 3);
                }
                return Unit.INSTANCE;
            case 2:
                Date it2 = (Date) p1;
                EditorViewModel viewModelForImages4 = this.fragment.getImageViewModel();
                viewModelForImages4.receiptDate.setValue(it2);
                return Unit.INSTANCE;
            case 3:
                SingleUseValue it3 = (SingleUseValue) p1;
                EditorViewModel viewModelForImages5 = this.fragment.getImageViewModel();
                // Unlike kind 5, this reads the wrapper's value directly instead of through
                // take(), and posts the list produced by CollectionUtils.copyToList.
                viewModelForImages5.paymentMethods.postValue(CollectionUtils.copyToList((Collection) it3.value));
                return Unit.INSTANCE;
            case 4:
                Bitmap it4 = (Bitmap) p1;
                EditorViewModel viewModelForImages6 = this.fragment.getImageViewModel();
                viewModelForImages6.receiptImage.setValue(it4);
                return Unit.INSTANCE;
            case 5:
                // Kinds 5, 6, 9, 10, 11 and 13 call take() and skip the update when it returns
                // null.
                List list = (List) ((SingleUseValue) p1).take();
                if (list != null) {
                    EditorViewModel viewModelForImages7 = this.fragment.getImageViewModel();
                    viewModelForImages7.paymentMethods.setValue(CollectionUtils.copyToList((Collection) list));
                }
                return Unit.INSTANCE;
            case 6:
                Integer num = (Integer) ((SingleUseValue) p1).take();
                if (num != null) {
                    int iIntValue3 = num.intValue();
                    EditorViewModel viewModelForImages8 = this.fragment.getImageViewModel();
                    viewModelForImages8.selectedIndex.setValue(iIntValue3);
                }
                return Unit.INSTANCE;
            case 7:
                Float it5 = (Float) p1;
                EditorViewModel viewModelForImages9 = this.fragment.getImageViewModel();
                viewModelForImages9.imageScale.setValue(it5);
                return Unit.INSTANCE;
            case 8:
                TransactionShop transactionShop = (TransactionShop) p1;
                EditorViewModel viewModelForImages10 = this.fragment.getImageViewModel();
                viewModelForImages10.selectedShop.setValue(transactionShop);
                return Unit.INSTANCE;
            case 9:
                Double d = (Double) ((SingleUseValue) p1).take();
                if (d != null) {
                    EditorViewModel viewModelForImages11 = this.fragment.getImageViewModel();
                    viewModelForImages11.amountLimit.setValue(d.doubleValue());
                }
                return Unit.INSTANCE;
            case 10:
                Double d2 = (Double) ((SingleUseValue) p1).take();
                if (d2 != null) {
                    double dDoubleValue2 = d2.doubleValue();
                    ReceiptFormFragment receiptFormFragment2 = this.fragment;
                    EditorViewModel viewModelForImages12 = receiptFormFragment2.getImageViewModel();
                    viewModelForImages12.warningAmount.setValue(dDoubleValue2);
                    FragmentBinding fragmentBinding = receiptFormFragment2.binding;
                    Intrinsics.checkNotNull(fragmentBinding);
                    // The limit is truncated to int before formatting, so 1234.9 becomes 1234, and
                    // that text is then nested inside a second template for the warning.
                    String string = receiptFormFragment2.formatString(2132018162, LogUtil.formatInteger((int) dDoubleValue2));
                    TextView textView2 = ((FragmentReceiptFormBinding) fragmentBinding).amountInput.getBinding().warningTextView;
                    textView2.setText(receiptFormFragment2.formatString(2132017580, string));
                    // Only a positive limit shows the warning; zero or a negative value hides it,
                    // though the view model still receives the value.
                    if (dDoubleValue2 > 0.0d) {
                        ViewVisibilityKt.show(textView2);
                    } else {
                        ViewVisibilityKt.hide(textView2);
                    }
                }
                return Unit.INSTANCE;
            case 11:
                Double d3 = (Double) ((SingleUseValue) p1).take();
                if (d3 != null) {
                    double dDoubleValue3 = d3.doubleValue();
                    EditorViewModel viewModelForImages13 = this.fragment.getImageViewModel();
                    viewModelForImages13.totalAmount.setValue(dDoubleValue3);
                }
                return Unit.INSTANCE;
            case 12:
                // The wrapper's content is ignored; any emission resets the editor with true and
                // then scrolls the form.
                SingleUseValue it6 = (SingleUseValue) p1;
                ReceiptFormFragment receiptFormFragment3 = this.fragment;
                EditorViewModel viewModelForImages14 = receiptFormFragment3.getImageViewModel();
                viewModelForImages14.reset(true);
                FragmentBinding fragmentBinding2 = receiptFormFragment3.binding;
                Intrinsics.checkNotNull(fragmentBinding2);
                NestedScrollView nestedScrollView = ((FragmentReceiptFormBinding) fragmentBinding2).scrollView;
                // Scrolls back to the top
                nestedScrollView.smoothScrollTo(0, 0, 250);
                return Unit.INSTANCE;
            case 13:
                ApiError apiError = (ApiError) ((SingleUseValue) p1).take();
                if (apiError != null) {
                    // An error reaches the fragment's checkAccess, with true as the second
                    // argument, only when take() returns one.
                    this.fragment.checkAccess(apiError, true);
                }
                return Unit.INSTANCE;
            case 14:
                SingleUseValue it7 = (SingleUseValue) p1;
                EditorViewModel viewModelForImages15 = this.fragment.getImageViewModel();
                // Reads the wrapper's value without take() and posts it as the pending result.
                viewModelForImages15.pendingResult.postValue(it7.value);
                return Unit.INSTANCE;
            case 15:
                Bitmap it8 = (Bitmap) p1;
                // bindingOf is the access path that kinds 15 to 28 and the default branch use to
                // reach the form's views.
                ReceiptFormFragment.bindingOf(this.fragment).previewView.setReceiptImage(it8);
                return Unit.INSTANCE;
            case 16:
                Date date = (Date) p1;
                ReceiptFormFragment receiptFormFragment4 = this.fragment;
                // A null date clears the first input; otherwise the date is formatted with the
                // fragment's context by DateFormats.formatDateByPreference.
                if (date == null) {
                    ReceiptFormFragment.bindingOf(receiptFormFragment4).firstInput.setText("");
                } else {
                    FragmentReceiptFormBinding fragmentReceiptFormBindingBindingOf2 = ReceiptFormFragment.bindingOf(receiptFormFragment4);
                    Context contextRequireContext = receiptFormFragment4.requireContext();
                    Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
                    String strFormatDateByPreference = DateFormats.formatDateByPreference(date, contextRequireContext, false);
                    fragmentReceiptFormBindingBindingOf2.firstInput.setText(strFormatDateByPreference);
                }
                return Unit.INSTANCE;
            case 17:
                Object[] objArr = new Object[1];
                Integer num2 = (Integer) p1;
                ReceiptFormFragment receiptFormFragment5 = this.fragment;
                FragmentReceiptFormBinding fragmentReceiptFormBinding5 = ReceiptFormFragment.bindingOf(receiptFormFragment5);
                // String.valueOf on a null Integer yields the text "null", which then appears in
                // the error message.
                objArr[0] = String.valueOf(num2);
                fragmentReceiptFormBinding5.firstInput.setErrorMessage(receiptFormFragment5.formatString(2132017582, objArr));
                return Unit.INSTANCE;
            case 18:
                Double d4 = (Double) p1;
                FragmentReceiptFormBinding fragmentReceiptFormBindingBindingOf3 = ReceiptFormFragment.bindingOf(this.fragment);
                // A null amount clears the field; otherwise it is truncated and prefixed, so
                // 250.75 becomes "HK$ " followed by the formatted 250.
                String currencyAmount = d4 != null ? "HK$ ".concat(LogUtil.formatInteger((int) d4.doubleValue())) : "";
                fragmentReceiptFormBindingBindingOf3.amountInput.setText(currencyAmount);
                return Unit.INSTANCE;
            case 19:
                Boolean it9 = (Boolean) p1;
                FragmentReceiptFormBinding fragmentReceiptFormBindingBindingOf4 = ReceiptFormFragment.bindingOf(this.fragment);
                Intrinsics.checkNotNull(it9);
                fragmentReceiptFormBindingBindingOf4.firstInput.setHasError(it9.booleanValue());
                return Unit.INSTANCE;
            case 20:
                SingleUseValue it10 = (SingleUseValue) p1;
                // The incoming wrapper is ignored, and a new SingleUseValue of Unit is posted so
                // processReceiptEvent fires once per emission.
                this.fragment.getFormViewModel().processReceiptEvent.postValue(new SingleUseValue(Unit.INSTANCE));
                return Unit.INSTANCE;
            case 21:
                SingleUseValue singleUseValue = (SingleUseValue) p1;
                // Forwards the same wrapper object unchanged, so whichever consumer takes it first
                // gets the value.
                this.fragment.getFormViewModel().receiptEvent.postValue(singleUseValue);
                return Unit.INSTANCE;
            case 22:
                if ((Unit) ((SingleUseValue) p1).take() != null) {
                    BaseFragment baseFragment = this.fragment;
                    // The dialog is shown only if take() returns the Unit. Its key joins the
                    // configured promptDialogAction prefix with a fixed suffix, and its texts and
                    // icon come from resource ids.
                    DialogHelpersKt.showAlertDialog(DialogHelpersKt.hostOf(baseFragment), Strings.concat(((AppConstants) baseFragment.getParentActivity().getAppConfig()).promptDialogAction, ".upload.fail.receipt_submitted"), baseFragment.resolveString(2132017281), baseFragment.resolveString(2132017280), baseFragment.resolveString(2132017377), baseFragment.resolveString(2132017346), 2131230846, false);
                }
                return Unit.INSTANCE;
            case 23:
                if ((Unit) ((SingleUseValue) p1).take() != null) {
                    BaseFragment baseFragment2 = this.fragment;
                    // Same pattern as kind 22, with a different suffix, message and the
                    // default-argument variant of the alert helper.
                    DialogHelpersKt.showAlertDialogDefault(DialogHelpersKt.hostOf(baseFragment2), Strings.concat(((AppConstants) baseFragment2.getParentActivity().getAppConfig()).promptDialogAction, ".upload.fail.receipt.used"), baseFragment2.resolveString(2132017281), baseFragment2.resolveString(2132017296), baseFragment2.resolveString(2132017346), null, 2131230846, false, 16);
                }
                return Unit.INSTANCE;
            case 24:
                Boolean bool3 = (Boolean) ((SingleUseValue) p1).take();
                if (bool3 != null) {
                    // Visibility changes only when take() yields a value.
                    this.fragment.setVisible(bool3.booleanValue());
                }
                return Unit.INSTANCE;
            case 25:
                Boolean bool4 = (Boolean) p1;
                ReceiptFormFragment receiptFormFragment6 = this.fragment;
                FragmentReceiptFormBinding fragmentReceiptFormBinding = ReceiptFormFragment.bindingOf(receiptFormFragment6);
                Intrinsics.checkNotNull(bool4);
                boolean zBooleanValue = bool4.booleanValue();
                LinearLayout footerLayout = fragmentReceiptFormBinding.footerLayout;
                // The footer's visibility and enabled state both follow the same flag.
                if (zBooleanValue) {
                    ViewVisibilityKt.show(footerLayout);
                } else {
                    ViewVisibilityKt.hide(footerLayout);
                }
                boolean zBooleanValue2 = bool4.booleanValue();
                Intrinsics.checkNotNull(footerLayout);
                ReceiptFormFragment.setEnabledRecursive(footerLayout, zBooleanValue2);
                // Only when the footer is shown does a PurchaseDetailsFragment2 coroutine start in
                // the image view model's scope with the footer layout.
                if (bool4.booleanValue()) {
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(receiptFormFragment6.getImageViewModel()), null, null, new PurchaseDetailsFragment2(receiptFormFragment6, footerLayout, null), 3);
                }
                return Unit.INSTANCE;
            case 26:
                Boolean hasError = (Boolean) p1;
                FragmentReceiptFormBinding fragmentReceiptFormBindingBindingOf5 = ReceiptFormFragment.bindingOf(this.fragment);
                Intrinsics.checkNotNull(hasError);
                boolean zBooleanValue3 = hasError.booleanValue();
                // A true value enables the secondary button and false disables it.
                fragmentReceiptFormBindingBindingOf5.secondaryButton.setEnabled(zBooleanValue3);
                return Unit.INSTANCE;
            case 27:
                List list2 = (List) p1;
                Intrinsics.checkNotNull(list2);
                ArrayList arrayList2 = new ArrayList();
                for (Object obj : (Iterable) list2) {
                    // Results whose payment type is ImageSource.NONE are dropped before mapping.
                    if (((ReceiptRedeemResult) obj).getPaymentType() != ImageSource.NONE) {
                        arrayList2.add(obj);
                    }
                }
                ArrayList arrayList3 = new ArrayList(CollectionSizes.sizeOrDefault(arrayList2));
                int i = 0;
                ReceiptFormFragment receiptFormFragment7 = this.fragment;
                for (Object obj : arrayList2) {
                    int i2 = i + 1;
                    if (i < 0) {
                        CollectionErrors.throwIndexOverflow();
                        throw null;
                    }
                    ReceiptRedeemResult receiptRedeemResult2 = (ReceiptRedeemResult) obj;
                    // Each kept result becomes a PaymentSlipViewItem with its name and intro
                    // localized for the fragment's locale.
                    arrayList3.add(new PaymentSlipViewItem(receiptRedeemResult2.getId(), receiptRedeemResult2.getLocalizedName(receiptFormFragment7.getLocale()), receiptRedeemResult2.getLocalizedIntro(receiptFormFragment7.getLocale()), false, receiptRedeemResult2.getPaymentType(), receiptRedeemResult2.getCardImages(), 16));
                    i = i2;
                }
                // The adapter's whole list is replaced; for example, three results with one NONE
                // produce two items.
                receiptFormFragment7.getAdapter().setItems(arrayList3);
                return Unit.INSTANCE;
            case 28:
                IndexedBitmap indexedBitmap = (IndexedBitmap) p1;
                ReceiptFormFragment receiptFormFragment8 = this.fragment;
                Iterator it11 = ((Iterable) receiptFormFragment8.getAdapter().items).iterator();
                Object obj2;
                while (true) {
                    if (!it11.hasNext()) {
                        obj2 = null;
                        break;
                    }
                    obj2 = it11.next();
                    PaymentSlipViewItem paymentSlipViewItem = (PaymentSlipViewItem) obj2;
                    // The first item whose slipId equals the bitmap's index is matched; a null
                    // IndexedBitmap matches nothing, so obj2 ends null.
                    if (indexedBitmap != null && paymentSlipViewItem.slipId == ((Number) indexedBitmap.index).intValue()) {
                        break;
                    }
                }
                PaymentSlipViewItem paymentSlipViewItem2 = (PaymentSlipViewItem) obj2;
                // Without a match nothing is updated.
                if (paymentSlipViewItem2 != null) {
                    // The matched item is copied with the bitmap from indexedBitmap, and
                    // updateItem receives that copy with a PreLoad built from it.
                    PaymentSlipViewItem paymentSlipViewItemCopy = PaymentSlipViewItem.copy(paymentSlipViewItem2, false, indexedBitmap != null ? (Bitmap) indexedBitmap.bitmap : null, 111);
                    receiptFormFragment8.getAdapter().updateItem(paymentSlipViewItemCopy, new PreLoad(paymentSlipViewItemCopy, 1));
                }
                return Unit.INSTANCE;
            default:
                String it12 = (String) p1;
                FragmentReceiptFormBinding fragmentReceiptFormBindingBindingOf6 = ReceiptFormFragment.bindingOf(this.fragment);
                // A null string clears the field instead of passing null to setText.
                fragmentReceiptFormBindingBindingOf6.secondInput.setText(it12 == null ? "" : it12);
                return Unit.INSTANCE;
        }
    }
}
