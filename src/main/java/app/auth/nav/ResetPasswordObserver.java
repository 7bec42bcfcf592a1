/*
 * Observes LiveData on the reset password screen, with the kind given at construction choosing
 * which update to apply. Kinds 0, 2, 3 and the default take a one-time value and do nothing when
 * it is null; kind 1 receives a plain Boolean. In turn, they set the fragment's visibility and
 * enable the next button. They also store a login result in the session and finish the register
 * activity. The last two mark the password input's error state and show an email error message.
 */
package app.auth.nav;

import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import appconfig.model.User;
import auth.model.LoginResult;
import app.lifecycle.observer.SingleUseValue;
import app.view.base.BaseFragment;
import app.viewmodel.SessionViewModel;

import com.weldavik.app.databinding.FragmentResetPasswordBinding;
import com.weldavik.app.view.login.ResetPasswordFragment;
import com.weldavik.app.view.register.RegisterActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ResetPasswordObserver implements Observer {
    public final int kind;
    public final ResetPasswordFragment fragment;

    public ResetPasswordObserver(ResetPasswordFragment resetPasswordFragment, int i) {
        this.kind = i;
        this.fragment = resetPasswordFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                SingleUseValue singleUseValue = (SingleUseValue) obj;
                BaseFragment baseFragment = this.fragment;
                // Each branch checks that the captured fragment is non-null before using it.
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                Boolean bool = (Boolean) singleUseValue.take();
                if (bool != null) {
                    baseFragment.setVisible(bool.booleanValue());
                    return;
                }
                return;
            case 1:
                Boolean bool2 = (Boolean) obj;
                ResetPasswordFragment resetPasswordFragment = this.fragment;
                Intrinsics.checkNotNullParameter(resetPasswordFragment, "this$0");
                ViewBinding viewBinding = resetPasswordFragment.binding;
                Intrinsics.checkNotNull(viewBinding);
                FragmentResetPasswordBinding fragmentResetPasswordBinding = (FragmentResetPasswordBinding) viewBinding;
                // A null Boolean throws here instead of leaving the button state unchanged.
                Intrinsics.checkNotNull(bool2);
                fragmentResetPasswordBinding.nextButton.setEnabled(bool2.booleanValue());
                return;
            case 2:
                SingleUseValue singleUseValue2 = (SingleUseValue) obj;
                ResetPasswordFragment resetPasswordFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(resetPasswordFragment2, "this$0");
                LoginResult loginResult = (LoginResult) singleUseValue2.take();
                if (loginResult != null) {
                    SessionViewModel viewModel = resetPasswordFragment2.getViewModel();
                    String token = loginResult.getToken();
                    // Both token and user must be present; a result missing either throws before
                    // the session is updated.
                    Intrinsics.checkNotNull(token);
                    User user = loginResult.getUser();
                    Intrinsics.checkNotNull(user);
                    // The session is updated first; the activity is finished only after
                    // submitMessage returns.
                    viewModel.submitMessage(token, user);
                    ResetPasswordCallback resetPasswordCallback = resetPasswordFragment2.fragmentCallback;
                    if (resetPasswordCallback != null) {
                        ((RegisterActivity) resetPasswordCallback).finishWithRefresh();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("fragmentCallback");
                        throw null;
                    }
                }
                return;
            case 3:
                SingleUseValue singleUseValue3 = (SingleUseValue) obj;
                BaseFragment baseFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(baseFragment2, "this$0");
                Boolean bool3 = (Boolean) singleUseValue3.take();
                if (bool3 != null) {
                    // The flag reports validity, so the error state is its negation: true clears
                    // the error and false sets it.
                    boolean booleanValue = bool3.booleanValue();
                    ViewBinding viewBinding2 = baseFragment2.binding;
                    Intrinsics.checkNotNull(viewBinding2);
                    ((FragmentResetPasswordBinding) viewBinding2).passwordInput.setHasError(!booleanValue);
                    return;
                }
                return;
            default:
                SingleUseValue singleUseValue4 = (SingleUseValue) obj;
                BaseFragment baseFragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(baseFragment3, "this$0");
                String str = (String) singleUseValue4.take();
                if (str != null) {
                    ViewBinding viewBinding3 = baseFragment3.binding;
                    Intrinsics.checkNotNull(viewBinding3);
                    ((FragmentResetPasswordBinding) viewBinding3).emailInput.setErrorMessage(str);
                    ViewBinding viewBinding4 = baseFragment3.binding;
                    Intrinsics.checkNotNull(viewBinding4);
                    FragmentResetPasswordBinding fragmentResetPasswordBinding2 = (FragmentResetPasswordBinding) viewBinding4;
                    // An empty message sets empty text and clears the error state; "Invalid" would
                    // set that text and mark the error.
                    fragmentResetPasswordBinding2.emailInput.setHasError(str.length() > 0);
                    return;
                }
                return;
        }
    }
}
