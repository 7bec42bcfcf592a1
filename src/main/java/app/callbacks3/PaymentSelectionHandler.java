/*
 * Handles the payment selection screen's observed values as one Function1 whose kind picks the
 * branch, and every branch acts on the fragment given at construction. Kind 0 applies a footer
 * height as the scroll view's bottom padding. Kind 1 fills the view model and adapter from the
 * loaded payment methods, then installs a kind 0 handler as the footer's height listener. Kinds 2
 * to 6 and the default each unwrap a SingleUseValue and act only when take() returns non-null.
 * Every branch returns Unit.
 */
package app.callbacks3;

import app.enums.CardType;

import com.tormera.ui_utils.extension.ViewVisibilityKt;

import kotlin.Unit;

import app.lambda.CollectionSizes;

import app.viewmodel.ItemListViewModel;

import app.ads.state.TicketInfo;

import android.view.View;

import com.tormera.ui_utils.widget.DSTextView;
import com.weldavik.app.databinding.FragmentPaymentSelectionBinding;
import com.weldavik.app.view.payment.PaymentSelectionFragment;

import app.navigation.PaymentAction;

import app.ui.adapters.PaymentSelectAdapter;

import app.adapter.BaseBindingAdapter;
import app.lifecycle.observer.SingleUseValue;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import navargs.ActionOnlyDirections;
import navutil.NavControllers;
import api.ApiError;
import app.payment.PaymentMethod;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * super(1) declares an arity of one for the Kotlin lambda base.
 */
public final class PaymentSelectionHandler extends Lambda implements Function1 {
    public final int kind;
    public final PaymentSelectionFragment fragment;

    public PaymentSelectionHandler(PaymentSelectionFragment paymentSelectionFragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = paymentSelectionFragment;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The height is truncated to an int, so 56.7 becomes 56. The binding must be
                // non-null, so this only works while the fragment's view exists.
                float bottomPadding = ((Number) obj).floatValue();
                PaymentSelectionFragment paymentSelectionFragment = this.fragment;
                Object currentBinding = paymentSelectionFragment.binding;
                Intrinsics.checkNotNull(currentBinding);
                View scrollView = ((FragmentPaymentSelectionBinding) currentBinding).scrollView;
                Intrinsics.checkNotNullExpressionValue(scrollView, "scrollView");
                scrollView.setPadding(scrollView.getPaddingLeft(), scrollView.getPaddingTop(), scrollView.getPaddingRight(), (int) bottomPadding);
                return Unit.INSTANCE;
            case 1:
                SingleUseValue singleUseValue = (SingleUseValue) obj;
                PaymentSelectionFragment paymentSelectionFragment2 = this.fragment;
                Object currentBinding2 = paymentSelectionFragment2.binding;
                Intrinsics.checkNotNull(currentBinding2);
                FragmentPaymentSelectionBinding fragmentPaymentSelectionBinding = (FragmentPaymentSelectionBinding) currentBinding2;
                // Reads value directly rather than calling take(), so the visibility updates even
                // when the list has already been consumed. An empty list hides the second text.
                boolean hasItems = ((Collection) singleUseValue.value).isEmpty() ^ true;
                DSTextView secondText = fragmentPaymentSelectionBinding.secondText;
                if (hasItems) {
                    ViewVisibilityKt.show(secondText);
                } else {
                    ViewVisibilityKt.hide(secondText);
                }
                // When take() yields null, the list and adapter keep their contents, but the
                // footer listener is still installed below.
                List list = (List) singleUseValue.take();
                if (list != null) {
                    ItemListViewModel listViewModel = (ItemListViewModel) paymentSelectionFragment2.itemListViewModel.getValue();
                    Iterable iterable = (Iterable) list;
                    ArrayList arrayList = new ArrayList();
                    // The view model's list never includes HOSTED methods, whatever isBackEnabled
                    // returns.
                    for (Object item : iterable) {
                        if (((PaymentMethod) item).getPaymentMethodType() != CardType.HOSTED) {
                            arrayList.add(item);
                        }
                    }
                    // Publishes the filtered list, marks refreshing as finished and sets
                    // hasMoreItems to true.
                    listViewModel.uiState.setValue(new SingleUseValue(arrayList));
                    listViewModel.isRefreshing.setValue(Boolean.FALSE);
                    listViewModel.hasMoreItems.setValue(Boolean.TRUE);
                    BaseBindingAdapter baseBindingAdapter = (PaymentSelectAdapter) paymentSelectionFragment2.paymentAdapter.getValue();
                    ArrayList arrayList2 = new ArrayList();
                    for (Object item : iterable) {
                        PaymentMethod paymentMethod = (PaymentMethod) item;
                        // Hosted methods are only listed when going back is allowed
                        if (paymentSelectionFragment2.isBackEnabled() || paymentMethod.getPaymentMethodType() != CardType.HOSTED) {
                            arrayList2.add(item);
                        }
                    }
                    // Each remaining method becomes a TicketInfo. A method is marked selected when
                    // its token matches the view model's selected id, or, if no id is selected,
                    // when it is the default. For example, a selected id of 7 marks only the
                    // method with token 7, whether or not it is the default.
                    ArrayList arrayList3 = new ArrayList(CollectionSizes.sizeOrDefault(arrayList2));
                    Iterator it = arrayList2.iterator();
                    while (it.hasNext()) {
                        PaymentMethod paymentMethod2 = (PaymentMethod) it.next();
                        Integer selectedTokenId = (Integer) paymentSelectionFragment2.getViewModel().messageLiveData.getValue();
                        Integer tokenId = paymentMethod2.getTokenId();
                        Boolean bool = Boolean.TRUE;
                        // A missing token id is stored as -1. A null isDefault counts as not
                        // default, because areEqual compares it with TRUE.
                        arrayList3.add(new TicketInfo(tokenId != null ? tokenId.intValue() : -1, paymentMethod2.getPaymentMethodType(), paymentMethod2.getFormattedExpiryDate(), paymentMethod2.getMaskedNumber(), paymentMethod2.getImage(), Intrinsics.areEqual(paymentMethod2.getIsDefault(), bool), selectedTokenId != null ? Intrinsics.areEqual(selectedTokenId, paymentMethod2.getTokenId()) : Intrinsics.areEqual(paymentMethod2.getIsDefault(), bool), true, 8));
                    }
                    baseBindingAdapter.setItems(arrayList3);
                }
                ViewBinding viewBinding = paymentSelectionFragment2.binding;
                Intrinsics.checkNotNull(viewBinding);
                FragmentPaymentSelectionBinding fragmentPaymentSelectionBinding2 = (FragmentPaymentSelectionBinding) viewBinding;
                // A new kind 0 handler is attached on every kind 1 call, so the footer's height
                // keeps driving the scroll padding.
                PaymentSelectionHandler paymentSelectionHandler = new PaymentSelectionHandler(paymentSelectionFragment2, 0);
                fragmentPaymentSelectionBinding2.footer.setHeightListener(true, paymentSelectionHandler);
                return Unit.INSTANCE;
            case 2:
                // Navigates only when an unconsumed value exists; the taken function itself is
                // never invoked.
                if ((Function1) ((SingleUseValue) obj).take() != null) {
                    NavControllers.findFragmentNavController(this.fragment).navigate(new ActionOnlyDirections(2131427456));
                }
                return Unit.INSTANCE;
            case 3:
                Boolean visible = (Boolean) ((SingleUseValue) obj).take();
                if (visible != null) {
                    this.fragment.setVisible(visible);
                }
                return Unit.INSTANCE;
            case 4:
                // The redirection URL is wrapped in a PaymentAction and passed to the fragment's
                // navigate.
                String redirectionUrl = (String) ((SingleUseValue) obj).take();
                if (redirectionUrl != null) {
                    PaymentAction paymentAction = new PaymentAction(redirectionUrl);
                    this.fragment.navigate(paymentAction);
                }
                return Unit.INSTANCE;
            case 5:
                // Kinds 5 and 6 behave the same: each passes the error to checkAccess with true.
                ApiError apiError = (ApiError) ((SingleUseValue) obj).take();
                if (apiError != null) {
                    this.fragment.checkAccess(apiError, true);
                }
                return Unit.INSTANCE;
            case 6:
                ApiError apiError2 = (ApiError) ((SingleUseValue) obj).take();
                if (apiError2 != null) {
                    this.fragment.checkAccess(apiError2, true);
                }
                return Unit.INSTANCE;
            default:
                // Looks the token up in the retry list's current value, which is read directly,
                // not taken. A HOSTED method with that token triggers onInitialized. Anything
                // else, including a missing list or no match, goes to
                // fragmentCallback.onStepChanged.
                Integer stepTokenId = (Integer) ((SingleUseValue) obj).take();
                if (stepTokenId != null) {
                    int tokenIdValue = stepTokenId.intValue();
                    PaymentSelectionFragment paymentSelectionFragment4 = this.fragment;
                    SingleUseValue singleUseValue3 = (SingleUseValue) paymentSelectionFragment4.getViewModel().retryLiveData.getValue();
                    List list2 = singleUseValue3 != null ? (List) singleUseValue3.value : null;
                    PaymentMethod hostedMethod = null;
                    if (list2 != null) {
                        Iterator it2 = ((Iterable) list2).iterator();
                        while (it2.hasNext()) {
                            PaymentMethod paymentMethod4 = (PaymentMethod) it2.next();
                            Integer tokenId2 = paymentMethod4.getTokenId();
                            if (tokenId2 != null && tokenIdValue == tokenId2.intValue() && paymentMethod4.getPaymentMethodType() == CardType.HOSTED) {
                                hostedMethod = paymentMethod4;
                                break;
                            }
                        }
                    }
                    if (hostedMethod != null) {
                        paymentSelectionFragment4.onInitialized();
                    } else {
                        FragmentCallback fragmentCallback = paymentSelectionFragment4.fragmentCallback;
                        if (fragmentCallback == null) {
                            // An unset fragmentCallback throws the uninitialized-property
                            // exception, so the throw null after it is never reached.
                            Intrinsics.throwUninitializedPropertyAccessException("fragmentCallback");
                            throw null;
                        }
                        fragmentCallback.onStepChanged(tokenIdValue);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
