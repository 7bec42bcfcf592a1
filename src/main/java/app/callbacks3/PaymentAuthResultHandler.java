/*
 * RxJava Consumer bound to a PaymentAuthFragment. Kind 0 takes each emitted Unit as a signal to
 * call goBack. Any other kind turns emitted text into a String, wraps it in a SingleUseValue and
 * passes it to the auth view model's textLiveData.
 */
package app.callbacks3;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import app.lifecycle.observer.SingleUseValue;

import com.weldavik.app.view.payment.PaymentAuthFragment;

public final class PaymentAuthResultHandler implements Consumer {
	public final int kind;
	public final PaymentAuthFragment fragment;

	public PaymentAuthResultHandler(PaymentAuthFragment fragmentIn, int kindIn) {
		this.kind = kindIn;
		this.fragment = fragmentIn;
	}

	@Override
	public final void accept(Object value) {
		switch (this.kind) {
			case 0:
				// The value is cast to Unit, and a null emission throws.
				Intrinsics.checkNotNullParameter((Unit) value, "it");
				this.fragment.goBack();
				break;
			default:
				CharSequence text = (CharSequence) value;
				Intrinsics.checkNotNullParameter(text, "it");
				this.fragment.getAuthViewModel().textLiveData.l(new SingleUseValue(text.toString()));
		}

	}
}
