/*
 * Consumes Rx events on the login screen, with the variant fixed at construction choosing the
 * action. Variant 0 starts registration through the host RegisterActivity. Variant 1 mirrors the
 * mobile-number text into the login view model. Any other value submits the login. Registration
 * resets the register view model before navigating to action_registration. Submitting hides the
 * keyboard and clears errors before submitLogin runs.
 */
package app.auth.nav;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.viewbinding.ViewBinding;

import app.ui2.ViewHelper;
import com.tormera.ui_utils.widget.DSMaterialButton;
import com.weldavik.app.R;
import com.weldavik.app.databinding.FragmentLoginBinding;
import com.weldavik.app.view.base.BaseActivity;
import com.weldavik.app.view.login.LoginFragment;
import com.weldavik.app.view.register.RegisterActivity;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class LoginRegisterClickListener implements io.reactivex.rxjava3.functions.Consumer {
    /**
     * Only 0 and 1 have their own cases; any other value submits the login.
     */
    public final int variant;
    public final LoginFragment fragment;

    public LoginRegisterClickListener(LoginFragment loginFragment, int variant) {
        this.variant = variant;
        this.fragment = loginFragment;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.variant) {
            case 0: {
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                // fragmentCallback must be assigned, and must be a RegisterActivity, before this
                // event arrives; otherwise the read or the cast throws.
                LoginCallback callback = this.fragment.fragmentCallback;
                if (callback == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fragmentCallback");
                    throw null;
                }
                RegisterActivity registerActivity = (RegisterActivity) callback;
                // The reset comes before navigation, so the registration flow opens on the state
                // resetRegistration leaves.
                registerActivity.getRegisterViewModel().resetRegistration();
                BaseActivity.navigateWithDirections(registerActivity, new ActionOnlyNavDirections(R.id.action_registration));
                break;
            }
            case 1: {
                CharSequence charSequence = (CharSequence) obj;
                Intrinsics.checkNotNullParameter(charSequence, "it");
                // The whole current text replaces mobileNumber on each change, e.g. typing "55"
                // then "551" leaves "551".
                this.fragment.getLoginViewModel().mobileNumber.setValue(charSequence.toString());
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                LoginFragment loginFragment = this.fragment;
                ViewBinding binding = loginFragment.binding;
                Intrinsics.checkNotNull(binding);
                DSMaterialButton nextButton = ((FragmentLoginBinding) binding).nextButton;
                Intrinsics.checkNotNullExpressionValue(nextButton, "nextButton");
                ViewHelper.hideKeyboard(nextButton);
                // clearErrors runs first so errors are reset ahead of the new attempt.
                loginFragment.getLoginViewModel().clearErrors();
                loginFragment.getLoginViewModel().submitLogin();
                break;
            }
        }
    }
}
