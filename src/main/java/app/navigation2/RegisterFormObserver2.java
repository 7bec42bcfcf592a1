/*
 * Applies one registration-form update to RegisterFormFragment per call, with the update chosen by
 * the mode fixed at construction, and returns Unit. Modes 0, 7, 8, 9 and 10 receive a plain
 * Boolean. Every other mode receives a SingleUseValue, calls take() once and does nothing when
 * that yields null. The field-error modes write the message into an input and mark the input as
 * erroneous only when the message is non-empty, so an empty string clears the error state.
 * Branches that read the fragment's binding field assert it is non-null, so updates must arrive
 * only while the form's view exists.
 */
package app.navigation2;

import extensions.StringUtils;
import com.tormera.ui_utils.extension.ViewVisibilityKt;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelKt;

import app.auth.ui.AuthViewModel;
import app.auth.ui.RegisterSubmitJob;
import app.lifecycle.observer.SingleUseValue;

import api.ApiError;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import androidx.core.content.ContextCompat;

import coroutines.CoroutineLauncher;

import com.tormera.ui_utils.widget.DSTextView;
import com.weldavik.app.databinding.FragmentRegisterFormBinding;
import com.weldavik.app.view.register.RegisterActivity;
import com.weldavik.app.view.register.RegisterFormFragment;
import com.weldavik.app.widget.base.EditText;

public final class RegisterFormObserver2 extends Lambda implements Function1 {
    public final int mode;
    public final RegisterFormFragment formFragment;

    public RegisterFormObserver2(RegisterFormFragment registerFormFragment, int i) {
        super(1);
        this.mode = i;
        this.formFragment = registerFormFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Modes 0 through 13 have their own branches; any other value falls to the default branch.
        switch (this.mode) {
            case 0:
                // Only a false value starts submission: a RegisterSubmitJob is launched in the
                // form view model's viewModelScope, so it is cancelled with the view model rather
                // than with the fragment's view. A true value does nothing.
                if (!((Boolean) obj).booleanValue()) {
                    RegisterFormFragment registerFormFragment = this.formFragment;
                    AuthViewModel authViewModel = registerFormFragment.getFormViewModel();
                    authViewModel.getClass();
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(authViewModel), null, null, new RegisterSubmitJob(authViewModel, null), 3);
                    break;
                }
                break;
            case 1:
                String str = (String) ((SingleUseValue) obj).take();
                if (str != null) {
                    RegisterFormFragment registerFormFragment2 = this.formFragment;
                    // Example: if take() yields "", the message is set to "" and
                    // setHasError(false) clears the email error; a non-empty text sets both the
                    // message and the error flag.
                    RegisterFormFragment.getBinding(registerFormFragment2).emailInput.setErrorMessage(str);
                    FragmentRegisterFormBinding fragmentRegisterFormBinding = (FragmentRegisterFormBinding) registerFormFragment2.binding;
                    Intrinsics.checkNotNull(fragmentRegisterFormBinding);
                    fragmentRegisterFormBinding.emailInput.setHasError(StringUtils.isNotEmpty(str));
                    break;
                }
                break;
            case 2:
                String str2 = (String) ((SingleUseValue) obj).take();
                if (str2 != null) {
                    // The non-empty check is computed once and drives both the input's error flag
                    // and the headline colour, which switches between two colour resources.
                    boolean isNotEmpty = StringUtils.isNotEmpty(str2);
                    RegisterFormFragment registerFormFragment3 = this.formFragment;
                    RegisterFormFragment.getBinding(registerFormFragment3).referralMobileInput.setErrorMessage(str2);
                    FragmentRegisterFormBinding fragmentRegisterFormBinding2 = (FragmentRegisterFormBinding) registerFormFragment3.binding;
                    Intrinsics.checkNotNull(fragmentRegisterFormBinding2);
                    fragmentRegisterFormBinding2.referralMobileInput.setHasError(isNotEmpty);
                    FragmentRegisterFormBinding fragmentRegisterFormBinding3 = (FragmentRegisterFormBinding) registerFormFragment3.binding;
                    Intrinsics.checkNotNull(fragmentRegisterFormBinding3);
                    TextView textView = fragmentRegisterFormBinding3.referralMobileHeadlineTextView;
                    Intrinsics.checkNotNullExpressionValue(textView, "referralMobileHeadlineTextView");
                    // requireContext throws if the fragment is detached, so this colour update
                    // needs an attached fragment.
                    textView.setTextColor(isNotEmpty ? ContextCompat.getColor(registerFormFragment3.requireContext(), 2131099797) : ContextCompat.getColor(registerFormFragment3.requireContext(), 2131100384));
                    break;
                }
                break;
            case 3:
                String str3 = (String) ((SingleUseValue) obj).take();
                if (str3 != null) {
                    // Same handling as the referral mobile branch, applied to the referral code
                    // input and its headline.
                    boolean isNotEmpty2 = StringUtils.isNotEmpty(str3);
                    RegisterFormFragment registerFormFragment4 = this.formFragment;
                    RegisterFormFragment.getBinding(registerFormFragment4).referralCodeInput.setErrorMessage(str3);
                    FragmentRegisterFormBinding fragmentRegisterFormBinding4 = (FragmentRegisterFormBinding) registerFormFragment4.binding;
                    Intrinsics.checkNotNull(fragmentRegisterFormBinding4);
                    fragmentRegisterFormBinding4.referralCodeInput.setHasError(isNotEmpty2);
                    FragmentRegisterFormBinding fragmentRegisterFormBinding5 = (FragmentRegisterFormBinding) registerFormFragment4.binding;
                    Intrinsics.checkNotNull(fragmentRegisterFormBinding5);
                    TextView textView2 = fragmentRegisterFormBinding5.referralCodeHeadlineTextView;
                    Intrinsics.checkNotNullExpressionValue(textView2, "referralCodeHeadlineTextView");
                    textView2.setTextColor(isNotEmpty2 ? ContextCompat.getColor(registerFormFragment4.requireContext(), 2131099797) : ContextCompat.getColor(registerFormFragment4.requireContext(), 2131100384));
                    break;
                }
                break;
            case 4:
                String str4 = (String) ((SingleUseValue) obj).take();
                if (str4 != null) {
                    RegisterFormFragment registerFormFragment5 = this.formFragment;
                    RegisterCallback registerCallback = registerFormFragment5.fragmentCallback;
                    // fragmentCallback is a late-initialised property, and reading it before it is
                    // set throws UninitializedPropertyAccessException. The fragment must therefore
                    // be wired to its callback before this observer fires.
                    if (registerCallback == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fragmentCallback");
                        throw null;
                    }
                    // String.valueOf turns a null LiveData value into the text "null", so an unset
                    // country code or mobile reaches openVerification as "null" rather than
                    // failing.
                    String valueOf = String.valueOf(registerFormFragment5.getRegisterViewModel().countryCode.getValue());
                    String valueOf2 = String.valueOf(registerFormFragment5.getRegisterViewModel().mobile.getValue());
                    ((RegisterActivity) registerCallback).openVerification(str4, valueOf, valueOf2);
                    break;
                }
                break;
            case 5:
                ApiError apiError = (ApiError) ((SingleUseValue) obj).take();
                if (apiError != null) {
                    // A non-null ApiError is handed to the fragment's checkAccess with true as its
                    // second argument.
                    this.formFragment.checkAccess(apiError, true);
                    break;
                }
                break;
            case 6:
                Boolean bool = (Boolean) ((SingleUseValue) obj).take();
                if (bool != null) {
                    // A non-null taken Boolean is forwarded to the fragment's setVisible, which
                    // decides what it toggles.
                    this.formFragment.setVisible(bool);
                    break;
                }
                break;
            case 7:
                Boolean bool2 = (Boolean) obj;
                FragmentRegisterFormBinding binding = RegisterFormFragment.getBinding(this.formFragment);
                Intrinsics.checkNotNull(bool2);
                // The submit button's enabled state mirrors the Boolean directly; a null value
                // fails the non-null assertion first.
                binding.submitButton.setEnabled(bool2.booleanValue());
                break;
            case 8:
                Boolean bool3 = (Boolean) obj;
                FragmentRegisterFormBinding binding2 = RegisterFormFragment.getBinding(this.formFragment);
                // The mapping is inverted: false shows the footer text and true hides it.
                if (!bool3.booleanValue()) {
                    DSTextView dSTextView = binding2.footerText;
                    ViewVisibilityKt.show(dSTextView);
                    break;
                } else {
                    DSTextView dSTextView2 = binding2.footerText;
                    ViewVisibilityKt.hide(dSTextView2);
                    break;
                }
            case 9:
                Boolean bool4 = (Boolean) obj;
                RegisterFormFragment registerFormFragment7 = this.formFragment;
                FragmentRegisterFormBinding binding3 = RegisterFormFragment.getBinding(registerFormFragment7);
                Intrinsics.checkNotNull(bool4);
                if (bool4.booleanValue()) {
                    // A true value shows the content layout and then moves focus; a false value
                    // hides the layout without touching focus.
                    ConstraintLayout constraintLayout = binding3.contentLayout;
                    ViewVisibilityKt.show(constraintLayout);
                    // Emptiness is a length test, so any typed address, even whitespace, counts as
                    // filled. In that case focus goes to the referral mobile input instead of the
                    // address input.
                    if (RegisterFormFragment.getBinding(registerFormFragment7).addressInput.getText().length() == 0) {
                        FragmentRegisterFormBinding fragmentRegisterFormBinding6 = (FragmentRegisterFormBinding) registerFormFragment7.binding;
                        Intrinsics.checkNotNull(fragmentRegisterFormBinding6);
                        fragmentRegisterFormBinding6.addressInput.getBinding().editText.requestFocus();
                        break;
                    } else {
                        FragmentRegisterFormBinding fragmentRegisterFormBinding7 = (FragmentRegisterFormBinding) registerFormFragment7.binding;
                        Intrinsics.checkNotNull(fragmentRegisterFormBinding7);
                        fragmentRegisterFormBinding7.referralMobileInput.getBinding().editText.requestFocus();
                        break;
                    }
                } else {
                    ConstraintLayout constraintLayout2 = binding3.contentLayout;
                    ViewVisibilityKt.hide(constraintLayout2);
                    break;
                }
            case 10:
                Boolean bool5 = (Boolean) obj;
                RegisterFormFragment registerFormFragment8 = this.formFragment;
                FragmentRegisterFormBinding binding4 = RegisterFormFragment.getBinding(registerFormFragment8);
                Intrinsics.checkNotNull(bool5);
                // True shows the referral code input and focuses its inner edit text; false only
                // hides it and leaves focus where it was.
                if (bool5.booleanValue()) {
                    EditText editText = binding4.referralCodeInput;
                    ViewVisibilityKt.show(editText);
                    RegisterFormFragment.getBinding(registerFormFragment8).referralCodeInput.getBinding().editText.requestFocus();
                    break;
                } else {
                    EditText editText2 = binding4.referralCodeInput;
                    ViewVisibilityKt.hide(editText2);
                    break;
                }
            case 11:
                String str5 = (String) ((SingleUseValue) obj).take();
                if (str5 != null) {
                    RegisterFormFragment registerFormFragment9 = this.formFragment;
                    // The mobile, code and confirm-password branches follow the email pattern: the
                    // message is set, and the error flag is true only for non-empty text.
                    RegisterFormFragment.getBinding(registerFormFragment9).mobileInput.setErrorMessage(str5);
                    FragmentRegisterFormBinding fragmentRegisterFormBinding8 = (FragmentRegisterFormBinding) registerFormFragment9.binding;
                    Intrinsics.checkNotNull(fragmentRegisterFormBinding8);
                    fragmentRegisterFormBinding8.mobileInput.setHasError(StringUtils.isNotEmpty(str5));
                    break;
                }
                break;
            case 12:
                String str6 = (String) ((SingleUseValue) obj).take();
                if (str6 != null) {
                    RegisterFormFragment registerFormFragment10 = this.formFragment;
                    RegisterFormFragment.getBinding(registerFormFragment10).codeInput.setErrorMessage(str6);
                    FragmentRegisterFormBinding fragmentRegisterFormBinding9 = (FragmentRegisterFormBinding) registerFormFragment10.binding;
                    Intrinsics.checkNotNull(fragmentRegisterFormBinding9);
                    fragmentRegisterFormBinding9.codeInput.setHasError(StringUtils.isNotEmpty(str6));
                    break;
                }
                break;
            case 13:
                String str7 = (String) ((SingleUseValue) obj).take();
                if (str7 != null) {
                    RegisterFormFragment registerFormFragment11 = this.formFragment;
                    RegisterFormFragment.getBinding(registerFormFragment11).confirmPasswordInput.setErrorMessage(str7);
                    FragmentRegisterFormBinding fragmentRegisterFormBinding10 = (FragmentRegisterFormBinding) registerFormFragment11.binding;
                    Intrinsics.checkNotNull(fragmentRegisterFormBinding10);
                    fragmentRegisterFormBinding10.confirmPasswordInput.setHasError(StringUtils.isNotEmpty(str7));
                    break;
                }
                break;
            // Reached for mode 14 and any other unlisted mode. The flag is negated: a taken true
            // clears the referral input's error, false marks it, and null changes nothing.
            default:
                Boolean bool6 = (Boolean) ((SingleUseValue) obj).take();
                if (bool6 != null) {
                    RegisterFormFragment.getBinding(this.formFragment).referralInput.setHasError(!bool6.booleanValue());
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
