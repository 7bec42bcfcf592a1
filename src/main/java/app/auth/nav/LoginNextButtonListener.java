/*
 * Consumes Rx events from the login screen, with the variant fixed at construction choosing the
 * action. Variant 0 navigates back, and variant 1 copies typed text into the login view model's
 * countryCode. Any other value starts a biometric check. The biometric path hides the keyboard and
 * clears earlier errors. It then subscribes a BiometricAuthTask to an observer built around a
 * Dispatcher bound to the view model, so the outcome reaches the view model through that
 * dispatcher, not through this listener.
 */
package app.auth.nav;

import G5.M2_2;

import androidx.viewbinding.ViewBinding;

import app.auth.ui2.BioAuthViewModel;
import app.core.BiometricAuthTask;
import app.core.BiometricAuthenticator;
import app.happenings.detail.Dispatcher;
import app.ui.adapters.CommonUtils;
import app.ui2.ViewHelper;
import com.tormera.ui_utils.widget.DSMaterialButton;
import com.weldavik.app.databinding.FragmentLoginBinding;
import com.weldavik.app.view.login.LoginFragment;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class LoginNextButtonListener implements io.reactivex.rxjava3.functions.Consumer {
    /**
     * Only 0 and 1 have their own cases; any other value runs the biometric path.
     */
    public final int variant;
    public final LoginFragment fragment;

    public LoginNextButtonListener(LoginFragment loginFragment, int variant) {
        this.variant = variant;
        this.fragment = loginFragment;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.variant) {
            case 0: {
                Unit unit = (Unit) obj;
                Intrinsics.checkNotNullParameter(unit, "it");
                this.fragment.goBack();
                break;
            }
            case 1: {
                CharSequence charSequence = (CharSequence) obj;
                Intrinsics.checkNotNullParameter(charSequence, "it");
                // Each change replaces countryCode with the whole current text, e.g. typing "4"
                // then "44" leaves "44".
                this.fragment.getLoginViewModel().countryCode.setValue(charSequence.toString());
                break;
            }
            default: {
                Unit unit = (Unit) obj;
                Intrinsics.checkNotNullParameter(unit, "it");
                LoginFragment loginFragment = this.fragment;
                ViewBinding binding = loginFragment.binding;
                Intrinsics.checkNotNull(binding);
                DSMaterialButton nextButton = ((FragmentLoginBinding) binding).nextButton;
                Intrinsics.checkNotNullExpressionValue(nextButton, "nextButton");
                ViewHelper.hideKeyboard(nextButton);
                // Errors are cleared before the check starts so text from an earlier attempt does
                // not remain during the new one.
                loginFragment.getLoginViewModel().clearErrors();
                BioAuthViewModel loginViewModel = loginFragment.getLoginViewModel();
                BiometricAuthenticator biometricAuthenticator = (BiometricAuthenticator) loginViewModel.bioAuthService;
                biometricAuthenticator.getClass();
                // Runs the biometric check and hands its result to the login view model
                xe.d_2 task = new BiometricAuthTask(biometricAuthenticator, 1);
                // The Dispatcher wraps the view model so results can be delivered to it; Ce.b_2.e
                // is paired with it inside Ee.b_2.
                Dispatcher dispatcher = new Dispatcher(21, loginViewModel);
                d7.c_2 errorHandler = Ce.b_2.e;
                xe.e_2 observer = new Ee.b_2(dispatcher, errorHandler);
                // The observer is checked non-null and receives the inner observer through c
                // before task.h runs, so it holds that object before any result arrives.
                Objects.requireNonNull(observer, "observer is null");
                try {
                    Fe.i_2 innerObserver = new Fe.i_2(observer);
                    observer.c(innerObserver);
                    try {
                        task.h(innerObserver);
                        return;
                    } catch (Throwable error) {
                        M2_2.a(error);
                        innerObserver.b(error);
                        return;
                    }
                } catch (NullPointerException npe) {
                    throw npe;
                } catch (Throwable throwable) {
                    throw CommonUtils.newNullPointer(throwable, throwable, "Actually not, but can't throw other exceptions due to RS", throwable);
                }
            }
        }
    }
}
