/*
 * Updates a fragment's parking settings screen from observed data, acting as a one-argument Kotlin
 * function. With kind 0 the argument is a Car, and the plate text and all three switches are set
 * from its fields. With any other kind the argument is a SingleUseValue whose value is a list of
 * payment methods, and only the two automatic option rows are touched. Both paths require the
 * fragment's binding to be non-null, so calls must happen while the fragment's view exists. Being
 * a Function1, it fits the block of ObserverAdapter.
 */
package app.parking2;

import app.view.base.BaseFragment;

import kotlin.Unit;

import android.content.Context;
import android.widget.TextView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.weldavik.app.databinding.FragmentParkingSettingsBinding;
import com.weldavik.app.view.parking.base.BaseParkingSettingFragment;

import app.parking.Car;

import app.lifecycle.observer.SingleUseValue;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import java.util.List;

// Kind 0 shows a car's parking settings; any other kind enables or disables
// the automatic payment and coupon options depending on whether payment
// methods are available.
public final class ParkingSettingsUpdater extends Lambda implements Function1 {
	/**
	 * Chooses the argument type: 0 expects a Car and every other value a SingleUseValue. Passing
	 * the other type throws a ClassCastException.
	 */
	public final int kind;
	
	public final BaseParkingSettingFragment fragment;

	public ParkingSettingsUpdater(BaseParkingSettingFragment fragment, int kind) {
		// Declares an arity of one to the Kotlin function base class.
		super(1);
		this.kind = kind;
		this.fragment = fragment;
	}

	@Override
	public final Object invoke(Object obj) {
		Unit unit;
		switch (kind) {
		case 0: {
            Car it = (Car) obj;
            // A null car leaves every view unchanged but still returns Unit.
            if (it != null) {
                BaseFragment fragment = this.fragment;
                ViewBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                FragmentParkingSettingsBinding binding2 = (FragmentParkingSettingsBinding) binding;
                binding2.textviewRegistrationPlate.setText(fragment.formatString(2132017806, it.getRegistrationPlate()));
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding2 = (FragmentParkingSettingsBinding) binding;
                // The touchless switch is always disabled here and only displays the car's
                // setting.
                binding2.switchTouchlessParking.setEnabled(false);
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding2 = (FragmentParkingSettingsBinding) binding;
                binding2.switchTouchlessParking.setChecked(it.isTouchlessParking());
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding2 = (FragmentParkingSettingsBinding) binding;
                // For example, a car with no payment method but with auto payment on shows a
                // disabled yet checked payment switch. Its coupon switch is still enabled, because
                // that switch follows isAutoPayment rather than the payment method.
                binding2.switchAutomaticPayment.setEnabled(it.getPaymentMethod() != null);
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding2 = (FragmentParkingSettingsBinding) binding;
                binding2.switchAutomaticPayment.setChecked(it.isAutoPayment());
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding2 = (FragmentParkingSettingsBinding) binding;
                binding2.switchAutomaticCoupon.setEnabled(it.isAutoPayment());
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding2 = (FragmentParkingSettingsBinding) binding;
                binding2.switchAutomaticCoupon.setChecked(it.isAutoCoupon());
            }
            unit = Unit.INSTANCE;
            return unit;
		}
		}
		// Every kind other than 0 reaches this point after the switch, because case 0 returns from
		// inside it.
		SingleUseValue singleValue = (SingleUseValue) obj;
		BaseParkingSettingFragment fragment = this.fragment;
		ViewBinding binding = fragment.binding;
		Intrinsics.checkNotNull(binding);
		FragmentParkingSettingsBinding binding2 = (FragmentParkingSettingsBinding) binding;
		List paymentMethods = (List) singleValue.value;
		// A null value leaves all views as they are.
		if (paymentMethods != null) {
		    SwitchMaterial switchAutomaticPayment = binding2.switchAutomaticPayment, switchAutomaticCoupon = binding2.switchAutomaticCoupon;
		    TextView textView = binding2.textviewAutomaticCouponTitle, textView2 = binding2.textviewAutomaticPaymentTitle;
		    // With an empty list, both switches are unchecked before being disabled, so neither
		    // option stays on while it cannot be changed. Both titles take the same color
		    // resource.
		    if (paymentMethods.isEmpty()) {
		        Intrinsics.checkNotNullExpressionValue(textView2, "textviewAutomaticPaymentTitle");
		        Context requireContext = fragment.requireContext();
		        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
		        textView2.setTextColor(ContextCompat.getColor(requireContext, 2131100385));
		        Intrinsics.checkNotNullExpressionValue(textView, "textviewAutomaticCouponTitle");
		        Context requireContext2 = fragment.requireContext();
		        Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
		        textView.setTextColor(ContextCompat.getColor(requireContext2, 2131100385));
	            switchAutomaticPayment.setChecked(false);
	            switchAutomaticPayment.setEnabled(false);
	            switchAutomaticCoupon.setChecked(false);
	            switchAutomaticCoupon.setEnabled(false);
	        } else {
	            // With at least one method, the titles take a different color, the payment switch
	            // is enabled and the coupon switch only while automatic payment is on. Their
	            // checked state is kept as it was.
	            Intrinsics.checkNotNullExpressionValue(textView2, "textviewAutomaticPaymentTitle");
	            Context requireContext3 = fragment.requireContext();
	            Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext(...)");
	            textView2.setTextColor(ContextCompat.getColor(requireContext3, 2131100384));
	            Intrinsics.checkNotNullExpressionValue(textView, "textviewAutomaticCouponTitle");
	            Context requireContext4 = fragment.requireContext();
	            Intrinsics.checkNotNullExpressionValue(requireContext4, "requireContext(...)");
	            textView.setTextColor(ContextCompat.getColor(requireContext4, 2131100384));
	            switchAutomaticPayment.setEnabled(true);
	            // Uses the payment switch's checked state as it is on screen at this moment, not
	            // any car data.
	            switchAutomaticCoupon.setEnabled(switchAutomaticPayment.isChecked());
	        }
		}
		return Unit.INSTANCE;
	}
}
