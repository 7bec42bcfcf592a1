/*
 * Acts as a single Function1 that carries many callbacks for MyCarPaymentSelectionFragment, with
 * the variant fixed at construction selecting the behaviour. Variant 0 turns a float into the
 * scroll view's bottom padding. Variant 1 enables or dims the app-bar action button for a chosen
 * token id. Variant 2 fills the payment adapter and shows the footer with a new variant-0 handler.
 * The other variants each take a SingleUseValue and act only on a non-null value. Variants 0 to 2
 * throw if the fragment's binding is null, so they need its view to exist.
 */
package app.mycar.ui;

import android.view.View;

import app.ui.adapters.PaymentSelectAdapter;
import api.ApiError;
import app.view.base.BaseFragment;
import app.callbacks3.PaymentStepListener;
import app.enums.CardType;
import app.lifecycle.observer.SingleUseValue;
import navigation.PaymentNavigationAction;
import app.payment.PaymentMethod;
import app.adapter.BaseBindingAdapter;
import app.ads.state.TicketInfo;

import com.tormera.ui_utils.extension.ViewVisibilityKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.tormera.ui_utils.widget.DSTextView;
import com.weldavik.app.R;
import com.weldavik.app.databinding.FragmentPaymentSelectionBinding;
import com.weldavik.app.view.parking.mycar.MyCarPaymentSelectionFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import androidx.viewbinding.ViewBinding;

public final class PaymentSelectionHandler2 extends Lambda implements Function1 {
    /**
     * Selects the switch case in invoke; any value outside 0 to 9 runs the default branch.
     */
    public final int variant;
    public final MyCarPaymentSelectionFragment fragment;

    public PaymentSelectionHandler2(MyCarPaymentSelectionFragment myCarPaymentSelectionFragment, int i) {
        super(1);
        this.variant = i;
        this.fragment = myCarPaymentSelectionFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Every branch returns Unit. The type of obj depends on the variant: a Number for 0, an
        // Integer for 1, and a SingleUseValue for all the others.
        Unit unit = Unit.INSTANCE;
        MyCarPaymentSelectionFragment myCarPaymentSelectionFragment = this.fragment;
        switch (this.variant) {
            case 0:
                // Keeps the scroll content clear of the footer
                float floatValue = ((Number) obj).floatValue();
                ViewBinding viewBinding = myCarPaymentSelectionFragment.binding;
                Intrinsics.checkNotNull(viewBinding);
                View scrollView = ((FragmentPaymentSelectionBinding) viewBinding).scrollView;
                Intrinsics.checkNotNullExpressionValue(scrollView, "scrollView");
                // Only the bottom padding changes, and the cast truncates toward zero, so 56.9
                // becomes 56.
                scrollView.setPadding(scrollView.getPaddingLeft(), scrollView.getPaddingTop(), scrollView.getPaddingRight(), (int) floatValue);
                return unit;
            case 1:
                Integer num = (Integer) obj;
                // Reads the wrapped list directly through value, not take(). The first method
                // whose token id equals num wins, and a null wrapper, a null list or no match
                // leaves selectedMethod null.
                SingleUseValue singleUseValue = (SingleUseValue) myCarPaymentSelectionFragment.getViewModel13().paymentViewModel.d();
                PaymentMethod selectedMethod = null;
                if (singleUseValue != null) {
                    List list = (List) singleUseValue.value;
                    if (list != null) {
                        Iterator it = list.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            Object next = it.next();
                            if (Intrinsics.areEqual(((PaymentMethod) next).getTokenId(), num)) {
                                selectedMethod = (PaymentMethod) next;
                                break;
                            }
                        }
                    }
                }
                // The button is disabled only when the matched method is GOOGLE_PAY or APPLE_PAY.
                // For example, a GOOGLE_PAY token gives alpha 0.5, while no match, a null type or
                // any other type gives 1.0.
                boolean enabled = true;
                if (selectedMethod != null) {
                    CardType paymentMethodType = selectedMethod.getPaymentMethodType();
                    if (paymentMethodType != null && (paymentMethodType == CardType.GOOGLE_PAY || paymentMethodType == CardType.APPLE_PAY)) {
                        enabled = false;
                    }
                }
                ViewBinding viewBinding2 = myCarPaymentSelectionFragment.binding;
                Intrinsics.checkNotNull(viewBinding2);
                ((FragmentPaymentSelectionBinding) viewBinding2).appBar.getBinding().actionButton.setEnabled(enabled);
                ViewBinding viewBinding3 = myCarPaymentSelectionFragment.binding;
                Intrinsics.checkNotNull(viewBinding3);
                ((FragmentPaymentSelectionBinding) viewBinding3).appBar.getBinding().actionButton.setAlpha(enabled ? 1.0f : 0.5f);
                return unit;
            case 2:
                SingleUseValue singleUseValue2 = (SingleUseValue) obj;
                ViewBinding viewBinding4 = myCarPaymentSelectionFragment.binding;
                Intrinsics.checkNotNull(viewBinding4);
                FragmentPaymentSelectionBinding fragmentPaymentSelectionBinding = (FragmentPaymentSelectionBinding) viewBinding4;
                // The visibility of secondText follows value directly, so it is updated even when
                // take() below returns null.
                boolean isEmpty = ((Collection) singleUseValue2.value).isEmpty();
                DSTextView secondText = fragmentPaymentSelectionBinding.secondText;
                if (isEmpty) {
                    ViewVisibilityKt.hide(secondText);
                } else {
                    ViewVisibilityKt.show(secondText);
                }
                // When take() returns null, the adapter is left untouched but the footer is still
                // shown below.
                List list2 = (List) singleUseValue2.take();
                if (list2 != null) {
                    if (list2.isEmpty()) {
                        // An empty list shows a message and returns early, so the adapter keeps
                        // its old items and the footer is not shown.
                        BaseFragment.showMessage(2131427478, myCarPaymentSelectionFragment);
                        return unit;
                    }
                    BaseBindingAdapter paymentSelectAdapter = (PaymentSelectAdapter) myCarPaymentSelectionFragment.adapterLazy.getValue();
                    // Hosted payment methods are not offered here
                    ArrayList filtered = new ArrayList();
                    for (Object item : list2) {
                        if (((PaymentMethod) item).getPaymentMethodType() != CardType.HOSTED) {
                            filtered.add(item);
                        }
                    }
                    ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(filtered, 10));
                    for (Iterator it2 = filtered.iterator(); it2.hasNext(); ) {
                        PaymentMethod paymentMethod = (PaymentMethod) it2.next();
                        Integer tokenId = paymentMethod.getTokenId();
                        // Each remaining method becomes a TicketInfo, in list order. A null token
                        // id becomes -1, and the default flag counts only when it is exactly
                        // Boolean.TRUE, so null reads as false. That flag fills two arguments, and
                        // the trailing true and 8 are passed unchanged.
                        arrayList.add(new TicketInfo(tokenId != null ? tokenId.intValue() : -1, paymentMethod.getPaymentMethodType(), paymentMethod.getFormattedExpiryDate(), paymentMethod.getMaskedNumber(), paymentMethod.getImage(), Intrinsics.areEqual(paymentMethod.getIsDefault(), Boolean.TRUE), Intrinsics.areEqual(paymentMethod.getIsDefault(), Boolean.TRUE), true, 8));
                    }
                    paymentSelectAdapter.setItems(arrayList);
                }
                ViewBinding viewBinding5 = myCarPaymentSelectionFragment.binding;
                Intrinsics.checkNotNull(viewBinding5);
                FragmentPaymentSelectionBinding fragmentPaymentSelectionBinding2 = (FragmentPaymentSelectionBinding) viewBinding5;
                // The new handler's float argument becomes the scroll view's bottom padding
                // through the variant-0 branch.
                PaymentSelectionHandler2 footerHandler = new PaymentSelectionHandler2(myCarPaymentSelectionFragment, 0);
                fragmentPaymentSelectionBinding2.footer.setShown(true, footerHandler);
                return unit;
            case 3:
                // Only whether the taken function is non-null matters here; the function itself is
                // never invoked.
                if (((Function1) ((SingleUseValue) obj).take()) != null) {
                    t2.d_2.h(myCarPaymentSelectionFragment).n(new U0.a_2(R.id.actionOpenPaymentDiscount));
                }
                return unit;
            case 4:
                Boolean bool = (Boolean) ((SingleUseValue) obj).take();
                if (bool != null) {
                    myCarPaymentSelectionFragment.setVisible(bool);
                }
                return unit;
            case 5:
                String str = (String) ((SingleUseValue) obj).take();
                if (str != null) {
                    PaymentNavigationAction navigationAction = new PaymentNavigationAction(str);
                    myCarPaymentSelectionFragment.navigateTo(navigationAction);
                }
                return unit;
            case 6:
                ApiError apiError = (ApiError) ((SingleUseValue) obj).take();
                if (apiError != null) {
                    // Variants 6 and 7 are identical: each passes the taken error to checkAccess
                    // with true.
                    myCarPaymentSelectionFragment.checkAccess(apiError, true);
                }
                return unit;
            case 7:
                ApiError apiError2 = (ApiError) ((SingleUseValue) obj).take();
                if (apiError2 != null) {
                    myCarPaymentSelectionFragment.checkAccess(apiError2, true);
                }
                return unit;
            case 8:
                Integer num2 = (Integer) ((SingleUseValue) obj).take();
                if (num2 != null) {
                    int intValue = num2.intValue();
                    // The callback must be assigned before a step value arrives; if it is null, an
                    // uninitialized-property exception naming fragmentCallback is thrown.
                    PaymentStepListener paymentStepListener = myCarPaymentSelectionFragment.callback;
                    if (paymentStepListener != null) {
                        paymentStepListener.onStepChanged(intValue);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("fragmentCallback");
                        throw null;
                    }
                }
                return unit;
            case 9:
                // Behaves exactly like variant 4.
                Boolean bool2 = (Boolean) ((SingleUseValue) obj).take();
                if (bool2 != null) {
                    myCarPaymentSelectionFragment.setVisible(bool2);
                }
                return unit;
            default:
                // A null taken value makes this branch do nothing but return Unit.
                if (((Unit) ((SingleUseValue) obj).take()) != null) {
                    t2.d_2.h(myCarPaymentSelectionFragment).q();
                }
                return unit;
        }
    }
}
