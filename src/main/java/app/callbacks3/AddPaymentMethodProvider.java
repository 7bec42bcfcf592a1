/*
 * Zero-argument Kotlin function bound to an AddPaymentMethodFragment; kind selects what invoke
 * builds and returns.
 */
package app.callbacks3;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.lambdas.PaymentLambda;

import app.repository.PhoneRepository;

import com.weldavik.app.view.payment.AddPaymentMethodFragment;

public final class AddPaymentMethodProvider extends Lambda implements Function0 {
	public final int kind;
	public final AddPaymentMethodFragment fragment;

	public AddPaymentMethodProvider(AddPaymentMethodFragment fragmentIn, int kindIn) {
		// Arity 0 for the Kotlin Lambda base class.
		super(0);
		this.kind = kindIn;
		this.fragment = fragmentIn;
	}

	@Override
	public final Object invoke() {
		Object provided;
		switch (this.kind) {
			case 0:
				// requireActivity throws IllegalStateException if the fragment is not attached to
				// an activity.
				provided = W6.b_2.a(this.fragment.requireActivity());
				break;
			case 1:
				// A new PaymentBridge on each call; its callback is a PaymentLambda built from 12
				// and the fragment.
				provided = new PaymentBridge(new PaymentLambda(12, this.fragment));
				break;
			default:
				// Every kind other than 0 or 1 lands here. The value of paymentMethodViewModel is
				// cast to PhoneRepository, and a value of another type throws ClassCastException.
				provided = W6.b_2.a((PhoneRepository) this.fragment.paymentMethodViewModel.getValue(), null);
		}

		return provided;
	}
}
