/*
 * Relays payment events on the reward payment selection screen into its view model, with the mode
 * given at construction choosing which of two branches runs. Mode 0 republishes the payment URL,
 * and any other mode copies a raw event value.
 */
package app.navigation.actions;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.weldavik.app.view.rewards.reward.RewardPaymentSelectionFragment;

import app.lifecycle.observer.SingleUseValue;
import payment.PaymentResult;

import kotlin.Unit;

public final class RewardPaymentObserver extends Lambda implements Function1 {
    public final int mode;
    public final RewardPaymentSelectionFragment fragment;

    public RewardPaymentObserver(RewardPaymentSelectionFragment rewardPaymentSelectionFragment, int i) {
        super(1);
        this.mode = i;
        this.fragment = rewardPaymentSelectionFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                // Mode 0: a null wrapper or a result that take() no longer yields is ignored;
                // otherwise only the payment URL is republished, wrapped in a fresh SingleUseValue
                // for paymentUrlEvent's own observers.
                SingleUseValue singleUseValue = (SingleUseValue) obj;
                if (singleUseValue != null) {
                    PaymentResult paymentResult = (PaymentResult) singleUseValue.take();
                    if (paymentResult != null) {
                        RewardPaymentSelectionFragment rewardPaymentSelectionFragment = this.fragment;
                        rewardPaymentSelectionFragment.getViewModel().paymentUrlEvent.setValue(new SingleUseValue(paymentResult.getPaymentUrl()));
                    }
                }
                return Unit.INSTANCE;
            default:
                SingleUseValue singleUseValue2 = (SingleUseValue) obj;
                // Any other mode copies the wrapper's value field straight into lastEventValue
                // without calling take().
                this.fragment.getViewModel().lastEventValue.setValue(singleUseValue2.value);
                return Unit.INSTANCE;
        }
    }
}
