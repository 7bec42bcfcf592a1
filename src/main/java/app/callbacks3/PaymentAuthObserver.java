/*
 * One-argument Kotlin function bound to a PaymentAuthFragment; its kind picks one of six reactions
 * to an emitted value. Each reaction updates the fragment's views, state or navigation and returns
 * Unit. Kinds 0, 2, 3, 4 and the default unwrap a SingleUseValue with take() and do nothing when
 * that gives null. Kind 1 receives a plain Boolean instead.
 */
package app.callbacks3;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.navigation.fragment.NavHostFragment;

import com.tormera.ui_utils.extension.ViewVisibilityKt;

import app.errors.ErrorHandling;

import app.lifecycle.observer.SingleUseValue;

import api.ApiError;
import api.ErrorDetail;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentKt;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.weldavik.app.databinding.FragmentPaymentAuthBinding;
import com.weldavik.app.view.payment.PaymentAuthFragment;
import com.weldavik.app.widget.base.EditText;

public final class PaymentAuthObserver extends Lambda implements Function1 {
	public final int kind;
	public final PaymentAuthFragment fragment;

	public PaymentAuthObserver(PaymentAuthFragment fragmentIn, int kindIn) {
		super(1);
		this.kind = kindIn;
		this.fragment = fragmentIn;
	}

	@Override
	public final Object invoke(Object item) {
		Object outcome;
		ViewBinding binding;
		switch (this.kind) {
			case 0:
				// Kind 0: a non-null Boolean is passed straight to setVisible.
				Boolean visible = (Boolean)((SingleUseValue)item).take();
				if (visible != null) {
					this.fragment.setVisible(visible);
				}

				outcome = Unit.INSTANCE;
				break;
			case 1:
				Boolean shown = (Boolean)item;
				// Kind 1: checkNotNull throws if the fragment's binding or the Boolean is null.
				binding = this.fragment.binding;
				Intrinsics.checkNotNull(binding);
				FragmentPaymentAuthBinding authBinding = (FragmentPaymentAuthBinding)binding;
				Intrinsics.checkNotNull(shown);
				MaterialButton firstButton = authBinding.firstButton;
				// true shows firstButton, false hides it.
				if (shown) {
					ViewVisibilityKt.show(firstButton);
				} else {
					ViewVisibilityKt.hide(firstButton);
				}

				outcome = Unit.INSTANCE;
				break;
			case 2:
				String errorMessage = (String)((SingleUseValue)item).take();
				if (errorMessage != null) {
					binding = this.fragment.binding;
					Intrinsics.checkNotNull(binding);
					// Kind 2: the message is stored on editText even when it is empty.
					EditText editText = ((FragmentPaymentAuthBinding)binding).editText;
					editText.setErrorMessage(errorMessage);
					// The error flag follows the length: a message of length 0 sets hasError
					// false, and any longer message sets it true.
					editText.setHasError(errorMessage.length() > 0);
				}

				outcome = Unit.INSTANCE;
				break;
			case 3:
				// Kind 3: the taken Boolean enables or disables secondButton.
				Boolean enabled = (Boolean)((SingleUseValue)item).take();
				if (enabled != null) {
					boolean isEnabled = enabled.booleanValue();
					binding = this.fragment.binding;
					Intrinsics.checkNotNull(binding);
					((FragmentPaymentAuthBinding)binding).secondButton.setEnabled(isEnabled);
				}

				outcome = Unit.INSTANCE;
				break;
			case 4:
				Unit done = (Unit)((SingleUseValue)item).take();
				if (done != null) {
					// Kind 4: a taken Unit triggers completion.
					Fragment target = this.fragment;
					Bundle bundle = BundleKt.bundleOf(new Pair[]{new Pair("com.weldavik.app.auth.result", Boolean.TRUE)});
					// The bundle holds true under com.weldavik.app.auth.result, and the request
					// key is that same string, so a listener registered for this key receives it.
					// p() is called on the nav controller only after the result is set.
					FragmentKt.setFragmentResult(target, "com.weldavik.app.auth.result", bundle);
					NavHostFragment.findNavController(target).p();
				}

				outcome = Unit.INSTANCE;
				break;
			default:
				ApiError apiError = (ApiError)((SingleUseValue)item).take();
				// Default kind: an error message is posted only when the ApiError is non-null and
				// ErrorHandling.canAccess returns false.
				if (apiError != null && !ErrorHandling.canAccess(this.fragment, apiError)) {
					ErrorDetail errorDetail = apiError.getError();
					// Without an ErrorDetail the posted message is an empty string; otherwise it
					// is localized with the fragment's locale.
					this.fragment.getAuthViewModel().errorLiveData.setValue(new SingleUseValue(errorDetail != null ? errorDetail.getLocalizedMessage(this.fragment.getLocale()) : ""));
				}

				outcome = Unit.INSTANCE;
		}

		return outcome;
	}
}
