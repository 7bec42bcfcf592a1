/*
 * Observer for the checkout payment-selection fragment. Mode 0 turns a one-shot payment result
 * into a one-shot payment URL on the view model, and any other mode copies a wrapped value into
 * the selected payment.
 */
package app.mycar.ui;

import kotlin.jvm.internal.Lambda;

import com.weldavik.app.view.parking.mycar.MyCarCheckoutPaymentSelectionFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.lifecycle.observer.SingleUseValue;

import payment.PaymentResult;

public final class PaymentSelectionHandler extends Lambda implements Function1 {
    public final int mode;
    public final MyCarCheckoutPaymentSelectionFragment fragment;

    public PaymentSelectionHandler(MyCarCheckoutPaymentSelectionFragment myCarCheckoutPaymentSelectionFragment, int mode) {
        super(1);
        this.mode = mode;
        this.fragment = myCarCheckoutPaymentSelectionFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                SingleUseValue singleUseValue = (SingleUseValue) obj;
                if (singleUseValue != null) {
                    // A null wrapper, or a value that has already been taken, changes nothing.
                    Object taken = singleUseValue.take();
                    MyCarCheckoutPaymentSelectionFragment myCarCheckoutPaymentSelectionFragment = this.fragment;
                    if (taken != null) {
                        PaymentResult paymentResult = (PaymentResult) taken;
                        // Wrapped again in a new SingleUseValue, so observers of paymentUrl also
                        // receive the URL as a one-shot value.
                        myCarCheckoutPaymentSelectionFragment.getViewModel().paymentUrl.setValue(new SingleUseValue(paymentResult.getPaymentUrl()));
                    }
                }
                return unit;
            default:
                // Reads the value field directly instead of calling take, so the event is not
                // consumed here.
                this.fragment.getViewModel().selectedPayment.setValue(((SingleUseValue) obj).value);
                return unit;
        }
    }
}
