/*
 * Zero-argument Kotlin function for a PaymentSelectionFragment; kind picks what invoke returns.
 * Kind 0 gives a new PaymentSelectAdapter on the fragment, and kind 1 gives W6.b_2.a applied to
 * the hosting activity.
 */
package app.callbacks3;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.ui.adapters.PaymentSelectAdapter;

import app.repository.PhoneRepository;

import com.weldavik.app.view.payment.PaymentSelectionFragment;

public final class PaymentSelectionProvider extends Lambda implements Function0 {
	public final int kind;
	public final PaymentSelectionFragment fragment;

	public PaymentSelectionProvider(PaymentSelectionFragment fragmentIn, int kindIn) {
		super(0);
		this.kind = kindIn;
		this.fragment = fragmentIn;
	}

	@Override
	public final Object invoke() {
		Object provided;
		switch (this.kind) {
			case 0:
				provided = new PaymentSelectAdapter(this.fragment);
				break;
			case 1:
				provided = W6.b_2.a(this.fragment.requireActivity());
				break;
			default:
				// Every other kind passes Pe.j.z a two-element array: the host view model value
				// cast to PhoneRepository, then null. Its result goes, with 2, into a new qh.a_2.
				Object[] parameters = {(PhoneRepository) this.fragment.hostViewModelLazy.getValue(), null};
				provided = new qh.a_2(2, Pe.j.z(parameters));
		}

		return provided;
	}
}
