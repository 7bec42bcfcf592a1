/*
 * Zero-argument Kotlin function for a PaymentAuthFragment. Kind 0 passes the hosting activity to
 * W6.b_2.a. Any other kind passes the bioAuthController value, cast to PhoneRepository, together
 * with a null second argument.
 */
package app.callbacks3;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.repository.PhoneRepository;

import com.weldavik.app.view.payment.PaymentAuthFragment;

public final class PaymentAuthProvider extends Lambda implements Function0 {
	public final int kind;
	public final PaymentAuthFragment fragment;

	public PaymentAuthProvider(PaymentAuthFragment fragmentIn, int kindIn) {
		super(0);
		this.kind = kindIn;
		this.fragment = fragmentIn;
	}

	@Override
	public final Object invoke() {
		Object provided;
		switch (this.kind) {
			case 0:
				// requireActivity throws if the fragment is detached.
				provided = W6.b_2.a(this.fragment.requireActivity());
				break;
			default:
				provided = W6.b_2.a((PhoneRepository) this.fragment.bioAuthController.getValue(), null);
		}

		return provided;
	}
}
