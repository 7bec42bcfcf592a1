/*
 * One Function1 class serves as three observers for the staff passcode screen, and the mode passed
 * at construction picks the branch in invoke. Mode 0 copies a Boolean onto the submit button's
 * enabled state. Mode 1 applies a one-shot visibility value to the fragment. Any other mode
 * consumes a one-shot ApiError, showing an inline invalid-code message for status 400 and passing
 * every other error to the parent activity. The branches that touch views throw if the fragment's
 * binding is null, so they must run only while the view exists.
 */
package app.queue.passcode;

import com.tormera.ui_utils.extension.ViewVisibilityKt;

import kotlin.Unit;

import android.widget.TextView;

import app.lifecycle.observer.SingleUseValue;

import api.ApiError;

import androidx.viewbinding.ViewBinding;

import compat.ColorResolver;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.weldavik.app.R;
import com.weldavik.app.databinding.FragmentStaffPasscodeBinding;
import com.weldavik.app.view.general.queue.QueueStaffPasscodeFragment;

public final class PasscodeResultHandler extends Lambda implements Function1 {
    public final int mode;
    public final QueueStaffPasscodeFragment fragment;

    public PasscodeResultHandler(QueueStaffPasscodeFragment fragment, int i) {
        super(1);
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1) {
        // Each case casts p1 to the type its mode expects, so an instance registered with the
        // wrong mode fails with ClassCastException.
        switch (this.mode) {
            case 0: {
                Boolean isButtonEnabled = (Boolean) p1;
                ViewBinding viewBinding = this.fragment.binding;
                Intrinsics.checkNotNull(viewBinding);
                FragmentStaffPasscodeBinding binding = (FragmentStaffPasscodeBinding) viewBinding;
                Intrinsics.checkNotNull(isButtonEnabled);
                binding.submitButton.setEnabled(isButtonEnabled);
                return Unit.INSTANCE;
            }
            case 1: {
                SingleUseValue singleUseValue = (SingleUseValue) p1;
                // A null from take() leaves the fragment's visibility unchanged.
                Boolean isVisible = (Boolean) singleUseValue.take();
                if (isVisible != null) {
                    QueueStaffPasscodeFragment fragment = this.fragment;
                    fragment.setVisible(isVisible);
                }
                return Unit.INSTANCE;
            }
            default: {
                SingleUseValue singleUseValue = (SingleUseValue) p1;
                ApiError error = (ApiError) singleUseValue.take();
                if (error != null) {
                    Integer statusCode = error.getStatusCode();
                    QueueStaffPasscodeFragment fragment = this.fragment;
                    // A missing status code, like any code other than 400, goes to the generic
                    // error display. The code is unboxed only after the null check, so a null code
                    // cannot throw here.
                    if (statusCode == null || statusCode != 400) {
                        fragment.getParentActivity().showError(error, true);
                    } else {
                        // A 400 response means the entered passcode was rejected.
                        ViewBinding viewBinding = this.fragment.binding;
                        Intrinsics.checkNotNull(viewBinding);
                        FragmentStaffPasscodeBinding fragmentStaffPasscodeBinding = (FragmentStaffPasscodeBinding) viewBinding;

                        // The pin field and its text both turn smoke_gray_99. PasscodeTextWatcher
                        // sets the field color back to black on the next edit.
                        int color = ColorResolver.getColor(this.fragment.requireContext(), R.color.smoke_gray_99);
                        fragmentStaffPasscodeBinding.pinView.setFieldColor(color);

                        fragmentStaffPasscodeBinding = (FragmentStaffPasscodeBinding) this.fragment.binding;
                        Intrinsics.checkNotNull(fragmentStaffPasscodeBinding);

                        TextView textView = fragmentStaffPasscodeBinding.pinView;
                        textView.setTextColor(ColorResolver.getColor(this.fragment.requireContext(), R.color.smoke_gray_99));

                        fragmentStaffPasscodeBinding = (FragmentStaffPasscodeBinding) this.fragment.binding;
                        Intrinsics.checkNotNull(fragmentStaffPasscodeBinding);

                        TextView textView2;
                        textView2 = fragmentStaffPasscodeBinding.errorTextView;
                        ViewVisibilityKt.show(textView2);
                        textView2.setText(this.fragment.formatString(R.string.error_invalid_code));
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
