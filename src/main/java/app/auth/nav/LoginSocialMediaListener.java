/*
 * Consumes Rx events for the login screen's other routes, with the variant fixed at construction
 * choosing among them. Variant 0 calls startSocialLogin. Variant 1 clears errors and opens the
 * general web view through the register activity. Variant 2 turns received text into the view
 * model's error state. Any other value launches a SocialLoginJob for Facebook in the view model's
 * scope.
 */
package app.auth.nav;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.ActionOnlyNavDirections;

import app.auth.ui.SocialLoginJob;
import app.auth.ui2.BioAuthViewModel;
import app.lifecycle.observer.SingleUseValue;
import com.weldavik.app.R;
import com.weldavik.app.model.enums.SocialMedia;
import com.weldavik.app.view.base.BaseActivity;
import com.weldavik.app.view.login.LoginFragment;
import com.weldavik.app.view.register.RegisterActivity;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class LoginSocialMediaListener implements io.reactivex.rxjava3.functions.Consumer {
    /**
     * 0, 1 and 2 have their own cases; any other value launches the Facebook job.
     */
    public final int variant;
    public final LoginFragment fragment;

    public LoginSocialMediaListener(LoginFragment loginFragment, int variant) {
        this.variant = variant;
        this.fragment = loginFragment;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.variant) {
            case 0: {
                Unit unit = (Unit) obj;
                Intrinsics.checkNotNullParameter(unit, "it");
                this.fragment.getLoginViewModel().startSocialLogin();
                break;
            }
            case 1: {
                Unit unit = (Unit) obj;
                Intrinsics.checkNotNullParameter(unit, "it");
                LoginFragment loginFragment = this.fragment;
                loginFragment.getLoginViewModel().clearErrors();
                // The host callback must be set and be a RegisterActivity; otherwise this throws
                // instead of navigating.
                LoginCallback callback = loginFragment.fragmentCallback;
                if (callback == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fragmentCallback");
                    throw null;
                }
                BaseActivity.navigateWithDirections((RegisterActivity) callback, new ActionOnlyNavDirections(R.id.action_general_webview));
                break;
            }
            case 2: {
                CharSequence charSequence = (CharSequence) obj;
                Intrinsics.checkNotNullParameter(charSequence, "it");
                LoginFragment loginFragment = this.fragment;
                // Before the error text is stored, the result event is replaced by a
                // SingleUseValue holding null and loading by one holding false, so observers
                // taking those events get no result and a false loading flag.
                loginFragment.getLoginViewModel().resultMessage.setValue(new SingleUseValue(null));
                loginFragment.getLoginViewModel().loading.setValue(new SingleUseValue(Boolean.FALSE));
                // The text is stored as a String, e.g. a SpannableString becomes its plain
                // characters.
                loginFragment.getLoginViewModel().errorMessage.setValue(charSequence.toString());
                break;
            }
            default: {
                Unit unit = (Unit) obj;
                Intrinsics.checkNotNullParameter(unit, "it");
                BioAuthViewModel loginViewModel = this.fragment.getLoginViewModel();
                loginViewModel.getClass();
                SocialMedia socialMedia = SocialMedia.FACEBOOK;
                // SocialMedia is fixed to FACEBOOK here; the job gets the view model and that
                // value and is passed to xg.A_2.p with the view model's scope.
                xg.A_2.p(ViewModelKt.getViewModelScope(loginViewModel), null, null, new SocialLoginJob(loginViewModel, socialMedia, null), 3);
                break;
            }
        }
    }
}
