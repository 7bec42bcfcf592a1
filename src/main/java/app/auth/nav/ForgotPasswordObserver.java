/*
 * Applies LiveData changes from the forgot-password view model to its fragment, with the variant
 * fixed at construction deciding which stream an instance serves: loading visibility, next-button
 * enablement, a successful code request, or error text. Three of the four branches receive
 * SingleUseValue wrappers and act only when take() yields a non-null value. On a successful
 * request the branch copies the phone number into the register activity's view model and navigates
 * to the OTP step with VerificationType.LOGIN. That branch needs fragmentCallback to be set and
 * the view model's phoneNumber, countryCode and mobileNumber to hold values.
 */
package app.auth.nav;

import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import app.auth.ui.AuthChannel;
import app.lifecycle.observer.SingleUseValue;
import app.view.base.BaseFragment;
import com.weldavik.app.databinding.FragmentForgotPasswordBinding;
import com.weldavik.app.model.enums.VerificationType;
import com.weldavik.app.view.base.BaseActivity;
import com.weldavik.app.view.login.ForgotPasswordFragment;
import com.weldavik.app.view.register.RegisterActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ForgotPasswordObserver implements Observer {
    /**
     * Chooses the branch in onChanged: 0, 1 and 2 have their own cases, and any other value takes
     * the default.
     */
    public final int variant;
    public final ForgotPasswordFragment fragment;

    public ForgotPasswordObserver(ForgotPasswordFragment forgotPasswordFragment, int variant) {
        this.variant = variant;
        this.fragment = forgotPasswordFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.variant) {
            case 0: {
                SingleUseValue event = (SingleUseValue) obj;
                BaseFragment baseFragment = this.fragment;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                // A null from take() leaves visibility as it was.
                Boolean visible = (Boolean) event.take();
                if (visible != null) {
                    baseFragment.setVisible(visible);
                    return;
                }
                return;
            }
            case 1: {
                Boolean enabled = (Boolean) obj;
                BaseFragment baseFragment = this.fragment;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                ViewBinding binding = baseFragment.binding;
                Intrinsics.checkNotNull(binding);
                FragmentForgotPasswordBinding forgotPasswordBinding = (FragmentForgotPasswordBinding) binding;
                // The posted value must be non-null; a null Boolean throws here instead of leaving
                // the button unchanged.
                Intrinsics.checkNotNull(enabled);
                forgotPasswordBinding.nextButton.setEnabled(enabled.booleanValue());
                return;
            }
            case 2: {
                SingleUseValue event = (SingleUseValue) obj;
                ForgotPasswordFragment forgotPasswordFragment = this.fragment;
                Intrinsics.checkNotNullParameter(forgotPasswordFragment, "this$0");
                AuthChannel authChannel = (AuthChannel) event.take();
                if (authChannel != null) {
                    // fragmentCallback is a late-initialised property, so reading it before it is
                    // assigned throws rather than skipping navigation.
                    ForgotPasswordCallback callback = forgotPasswordFragment.fragmentCallback;
                    if (callback == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fragmentCallback");
                        throw null;
                    }
                    // Each of the three values is asserted non-null, so all must be set in the
                    // view model before this event fires; a missing one throws instead of
                    // navigating.
                    Object phoneNumberValue = forgotPasswordFragment.getForgotPasswordViewModel().phoneNumber.getValue();
                    Intrinsics.checkNotNull(phoneNumberValue);
                    String phoneNumber = (String) phoneNumberValue;
                    Object countryCodeValue = forgotPasswordFragment.getForgotPasswordViewModel().countryCode.getValue();
                    Intrinsics.checkNotNull(countryCodeValue);
                    String countryCode = (String) countryCodeValue;
                    Object mobileNumberValue = forgotPasswordFragment.getForgotPasswordViewModel().mobileNumber.getValue();
                    Intrinsics.checkNotNull(mobileNumberValue);
                    String mobileNumber = (String) mobileNumberValue;
                    // The callback is cast to RegisterActivity, so the fragment must be hosted by
                    // that activity or the cast fails.
                    RegisterActivity registerActivity = (RegisterActivity) callback;
                    registerActivity.getRegisterViewModel().phoneNumber.setValue(phoneNumber);
                    VerificationType verificationType = VerificationType.LOGIN;
                    Intrinsics.checkNotNullParameter(verificationType, "type");
                    // The action carries the phone number, country code and mobile number read
                    // above, plus LOGIN as the verification type.
                    BaseActivity.navigateWithDirections(registerActivity, new ActionToOtpForgotPassword(phoneNumber, countryCode, mobileNumber, verificationType));
                    return;
                }
                return;
            }
            default: {
                SingleUseValue event = (SingleUseValue) obj;
                BaseFragment baseFragment = this.fragment;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                String errorMessage = (String) event.take();
                // An empty message still reaches the second input but sets hasError to false, e.g.
                // "" clears the error flag while "Invalid" sets it.
                if (errorMessage != null) {
                    ViewBinding binding = baseFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((FragmentForgotPasswordBinding) binding).secondInput.setErrorMessage(errorMessage);
                    ViewBinding currentBinding = baseFragment.binding;
                    Intrinsics.checkNotNull(currentBinding);
                    ((FragmentForgotPasswordBinding) currentBinding).secondInput.setHasError(errorMessage.length() > 0);
                    return;
                }
                return;
            }
        }
    }
}
