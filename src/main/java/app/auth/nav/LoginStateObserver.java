/*
 * Applies LiveData changes from the login view model to the login screen. The variant fixed at
 * construction (0 to 11, any other value taking the default branch) decides which stream an
 * instance observes and how it reacts. Most branches receive SingleUseValue wrappers and act only
 * when take() yields non-null; the rest receive plain values that are asserted non-null. Reactions
 * either update views on the fragment's binding, open alert dialogs keyed by the app config's
 * promptDialogAction plus a fixed suffix, or hand control to the register activity for OTP
 * verification or to the parent activity's session view model and error handler.
 */
package app.auth.nav;

import com.tormera.ui_utils.extension.ViewVisibilityKt;

import H5.FragmentNavigationKt;

import app.auth.ui.AuthChannel;
import app.dialog.DialogHelpersKt;
import app.di2.AppConstants;
import app.di2.UserSession;
import app.enums.AccountStatus;
import app.enums.LoginMethod;
import app.flow.collect.TextBuilderUtils;
import app.lifecycle.observer.SingleUseValue;
import app.model.auth.AuthError;
import app.view.base.BaseFragment;
import app.viewmodel.SessionViewModel;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import api.ApiError;
import api.ErrorDetail;
import appconfig.model.User;
import auth.model.LoginResult;
import com.tormera.ui_utils.widget.DSMaterialButton;
import com.tormera.ui_utils.widget.DSTextView;
import com.weldavik.app.databinding.FragmentLoginBinding;
import com.weldavik.app.model.enums.VerificationType;
import com.weldavik.app.view.base.BaseActivity;
import com.weldavik.app.view.login.LoginFragment;
import com.weldavik.app.view.register.RegisterActivity;
import kotlin.jvm.internal.Intrinsics;

public final class LoginStateObserver implements Observer {
    /**
     * Picks the branch in onChanged; being final, it binds each instance to a single stream for
     * its lifetime.
     */
    public final int variant;
    public final LoginFragment fragment;

    public LoginStateObserver(LoginFragment loginFragment, int variant) {
        this.variant = variant;
        this.fragment = loginFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.variant) {
            case 0: {
                LoginMethod loginMethod = (LoginMethod) obj;
                BaseFragment baseFragment = this.fragment;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                // Labels the button of the selected login method
                if (loginMethod != LoginMethod.MOBILE) {
                    if (loginMethod != LoginMethod.FACEBOOK) {
                        if (loginMethod != LoginMethod.WECHAT) {
                            if (loginMethod == LoginMethod.BIOMETRIC) {
                                // BIOMETRIC labels submitButton; a value matching none of the four
                                // methods, null included, changes no label.
                                ViewBinding binding = baseFragment.binding;
                                Intrinsics.checkNotNull(binding);
                                FragmentLoginBinding loginBinding = (FragmentLoginBinding) binding;
                                // The method's own string is formatted into the same outer string
                                // used by every branch here.
                                String formatString = baseFragment.formatString(2132017908, baseFragment.formatString(2132017352));
                                loginBinding.submitButton.setText(formatString);
                                return;
                            }
                            return;
                        }
                        // WECHAT labels footerButton.
                        ViewBinding binding = baseFragment.binding;
                        Intrinsics.checkNotNull(binding);
                        FragmentLoginBinding loginBinding = (FragmentLoginBinding) binding;
                        String formatString = baseFragment.formatString(2132017908, baseFragment.formatString(2132017452));
                        loginBinding.footerButton.setText(formatString);
                        return;
                    }
                    // FACEBOOK labels socialButton.
                    ViewBinding binding = baseFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    FragmentLoginBinding loginBinding = (FragmentLoginBinding) binding;
                    String formatString = baseFragment.formatString(2132017908, baseFragment.formatString(2132017373));
                    loginBinding.socialButton.setText(formatString);
                    return;
                }
                // MOBILE labels nextButton.
                ViewBinding binding = baseFragment.binding;
                Intrinsics.checkNotNull(binding);
                FragmentLoginBinding loginBinding = (FragmentLoginBinding) binding;
                String formatString = baseFragment.formatString(2132017908, baseFragment.formatString(2132017392));
                loginBinding.nextButton.setText(formatString);
                return;
            }
            case 1: {
                SingleUseValue event = (SingleUseValue) obj;
                BaseFragment baseFragment = this.fragment;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                Boolean installed = (Boolean) event.take();
                // Only an explicit false opens the dialog; true and a null from take() are both
                // ignored.
                if (installed != null && !installed.booleanValue()) {
                    // The dialog key is promptDialogAction with ".wechat.not.install" appended,
                    // e.g. "x" gives "x.wechat.not.install"; the trailing 96 is passed through to
                    // showAlertDialogWithDefaults.
                    DialogHelpersKt.showAlertDialogWithDefaults(FragmentNavigationKt.findNavController(baseFragment), TextBuilderUtils.concat(((AppConstants) baseFragment.getParentActivity().getAppConfig()).promptDialogAction, ".wechat.not.install"), baseFragment.formatString(2132017319), baseFragment.formatString(2132017318), baseFragment.formatString(2132017383), baseFragment.formatString(2132017353), 0, false, 96);
                    break;
                }
                break;
            }
            case 2: {
                Boolean available = (Boolean) obj;
                BaseFragment baseFragment = this.fragment;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                ViewBinding binding = baseFragment.binding;
                Intrinsics.checkNotNull(binding);
                FragmentLoginBinding loginBinding = (FragmentLoginBinding) binding;
                // A null Boolean here throws before the button is touched.
                Intrinsics.checkNotNull(available);
                boolean booleanValue = available.booleanValue();
                DSMaterialButton submitButton = loginBinding.submitButton;
                if (booleanValue) {
                    ViewVisibilityKt.show(submitButton);
                } else {
                    ViewVisibilityKt.hide(submitButton);
                }
                // When biometrics are unavailable the button is hidden and the user session's
                // biometric data is also set to null.
                if (!available.booleanValue()) {
                    ((UserSession) baseFragment.getParentActivity().getUserConfig()).setBioAuthData(null);
                    break;
                }
                break;
            }
            case 3: {
                SingleUseValue event = (SingleUseValue) obj;
                BaseFragment baseFragment = this.fragment;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                Boolean visible = (Boolean) event.take();
                // A null from take() leaves visibility unchanged.
                if (visible != null) {
                    baseFragment.setVisible(visible);
                    break;
                }
                break;
            }
            case 4: {
                Boolean enabled = (Boolean) obj;
                BaseFragment baseFragment = this.fragment;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                ViewBinding binding = baseFragment.binding;
                Intrinsics.checkNotNull(binding);
                FragmentLoginBinding loginBinding = (FragmentLoginBinding) binding;
                // The posted value must be non-null or this throws before nextButton is touched.
                Intrinsics.checkNotNull(enabled);
                loginBinding.nextButton.setEnabled(enabled.booleanValue());
                break;
            }
            case 5: {
                SingleUseValue event = (SingleUseValue) obj;
                BaseFragment baseFragment = this.fragment;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                String errorMessage = (String) event.take();
                // An empty message still reaches passwordField but clears its error flag, e.g. ""
                // gives hasError false.
                if (errorMessage != null) {
                    ViewBinding binding = baseFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((FragmentLoginBinding) binding).passwordField.setErrorMessage(errorMessage);
                    ViewBinding currentBinding = baseFragment.binding;
                    Intrinsics.checkNotNull(currentBinding);
                    ((FragmentLoginBinding) currentBinding).passwordField.setHasError(errorMessage.length() > 0);
                    break;
                }
                break;
            }
            case 6: {
                SingleUseValue event = (SingleUseValue) obj;
                LoginFragment loginFragment = this.fragment;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                AuthChannel authChannel = (AuthChannel) event.take();
                if (authChannel != null) {
                    // fragmentCallback must be assigned and be a RegisterActivity, or reading or
                    // casting it throws.
                    LoginCallback callback = loginFragment.fragmentCallback;
                    if (callback == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fragmentCallback");
                        throw null;
                    }
                    // Unlike the forgot-password flow, these use String.valueOf, so an unset value
                    // becomes the text "null" instead of throwing, e.g. a missing countryCode is
                    // sent as "null".
                    String phoneNumber = String.valueOf(loginFragment.getLoginViewModel().phoneNumber.getValue());
                    String countryCode = String.valueOf(loginFragment.getLoginViewModel().countryCode.getValue());
                    String mobileNumber = String.valueOf(loginFragment.getLoginViewModel().mobileNumber.getValue());
                    RegisterActivity registerActivity = (RegisterActivity) callback;
                    registerActivity.getRegisterViewModel().phoneNumber.setValue(phoneNumber);
                    // Before navigating, the register view model gets the phone number,
                    // AccountStatus.PENDING through accountStatus.l and TRUE through fromLogin.l.
                    registerActivity.getRegisterViewModel().accountStatus.l(AccountStatus.PENDING);
                    registerActivity.getRegisterViewModel().fromLogin.l(Boolean.TRUE);
                    VerificationType verificationType = VerificationType.REGISTER_MOBILE;
                    Intrinsics.checkNotNullParameter(verificationType, "type");
                    // The OTP action uses REGISTER_MOBILE, where the forgot-password flow uses
                    // LOGIN.
                    BaseActivity.navigateWithDirections(registerActivity, new ActionToOtpRegister(phoneNumber, countryCode, mobileNumber, verificationType));
                    break;
                }
                break;
            }
            case 7: {
                SingleUseValue event = (SingleUseValue) obj;
                LoginFragment loginFragment = this.fragment;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                String errorMessage = (String) event.take();
                if (errorMessage != null) {
                    // A non-empty message during biometric login opens the biometric-failure
                    // dialog and clears successMessage. Otherwise, including any empty message,
                    // the text goes to phoneField, e.g. "" with BIOMETRIC still sets an empty
                    // message and hasError false.
                    if (errorMessage.length() > 0 && loginFragment.getLoginViewModel().loginState == LoginMethod.BIOMETRIC) {
                        // The key is promptDialogAction plus ".biometric.fail"; no fourth label
                        // string is passed, and 112 goes through unchanged.
                        DialogHelpersKt.showAlertDialogWithDefaults(FragmentNavigationKt.findNavController(loginFragment), TextBuilderUtils.concat(((AppConstants) loginFragment.getParentActivity().getAppConfig()).promptDialogAction, ".biometric.fail"), loginFragment.formatString(2132017205), loginFragment.formatString(2132017199), loginFragment.formatString(2132017397), null, 0, false, 112);
                        loginFragment.getLoginViewModel().successMessage.setValue(null);
                        break;
                    } else {
                        ViewBinding binding = loginFragment.binding;
                        Intrinsics.checkNotNull(binding);
                        ((FragmentLoginBinding) binding).phoneField.setErrorMessage(errorMessage);
                        ViewBinding currentBinding = loginFragment.binding;
                        Intrinsics.checkNotNull(currentBinding);
                        ((FragmentLoginBinding) currentBinding).phoneField.setHasError(errorMessage.length() > 0);
                        break;
                    }
                }
                break;
            }
            case 8: {
                SingleUseValue event = (SingleUseValue) obj;
                BaseFragment baseFragment = this.fragment;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                Boolean visible = (Boolean) event.take();
                if (visible != null) {
                    // True shows titleText and false hides it; a null from take() leaves it as is.
                    boolean booleanValue = visible.booleanValue();
                    ViewBinding binding = baseFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    DSTextView titleText = ((FragmentLoginBinding) binding).titleText;
                    if (booleanValue) {
                        ViewVisibilityKt.show(titleText);
                    } else {
                        ViewVisibilityKt.hide(titleText);
                    }
                    break;
                }
                break;
            }
            case 9: {
                SingleUseValue event = (SingleUseValue) obj;
                BaseFragment baseFragment = this.fragment;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                LoginResult loginResult = (LoginResult) event.take();
                if (loginResult != null) {
                    // The token and user are asserted non-null before reaching the session view
                    // model, so a result missing either throws instead of submitting.
                    SessionViewModel sessionViewModel = baseFragment.getParentActivity().getViewModel();
                    String token = loginResult.getToken();
                    Intrinsics.checkNotNull(token);
                    User user = loginResult.getUser();
                    Intrinsics.checkNotNull(user);
                    sessionViewModel.submitMessage(token, user);
                    break;
                }
                break;
            }
            case 10: {
                SingleUseValue event = (SingleUseValue) obj;
                BaseFragment baseFragment = this.fragment;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                ApiError apiError = (ApiError) event.take();
                if (apiError != null) {
                    ErrorDetail errorDetail = apiError.getError();
                    // A missing error detail is compared as a null key; the Facebook-not-found
                    // dialog opens only on a key match, and other errors are left to other
                    // branches.
                    if (Intrinsics.areEqual(errorDetail != null ? errorDetail.getKey() : null, AuthError.FACEBOOK_ACCOUNT_NOT_FOUND.getValue())) {
                        // The key is promptDialogAction plus ".facebook.not.found"; 2131230855 and
                        // false are passed through to showAlertDialog.
                        DialogHelpersKt.showAlertDialog(FragmentNavigationKt.findNavController(baseFragment), TextBuilderUtils.concat(((AppConstants) baseFragment.getParentActivity().getAppConfig()).promptDialogAction, ".facebook.not.found"), baseFragment.formatString(2132017314), baseFragment.formatString(2132017313), baseFragment.formatString(2132017360), baseFragment.formatString(2132017418), 2131230855, false);
                        break;
                    }
                }
                break;
            }
            case 11: {
                SingleUseValue event = (SingleUseValue) obj;
                BaseFragment baseFragment = this.fragment;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                ApiError apiError = (ApiError) event.take();
                if (apiError != null) {
                    ErrorDetail errorDetail = apiError.getError();
                    // Same key check as variant 10, matched against WECHAT_ACCOUNT_NOT_FOUND and
                    // shown under ".wechat.not.found".
                    if (Intrinsics.areEqual(errorDetail != null ? errorDetail.getKey() : null, AuthError.WECHAT_ACCOUNT_NOT_FOUND.getValue())) {
                        DialogHelpersKt.showAlertDialog(FragmentNavigationKt.findNavController(baseFragment), TextBuilderUtils.concat(((AppConstants) baseFragment.getParentActivity().getAppConfig()).promptDialogAction, ".wechat.not.found"), baseFragment.formatString(2132017316), baseFragment.formatString(2132017315), baseFragment.formatString(2132017361), baseFragment.formatString(2132017419), 2131230855, false);
                        break;
                    }
                }
                break;
            }
            default: {
                SingleUseValue event = (SingleUseValue) obj;
                BaseFragment baseFragment = this.fragment;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                ApiError apiError = (ApiError) event.take();
                if (apiError != null) {
                    // Unlike variants 10 and 11, which filter by error key, this branch forwards
                    // each taken ApiError to the parent activity's handleError with false.
                    baseFragment.getParentActivity().handleError(apiError, false);
                    break;
                }
                break;
            }
        }
    }
}
