/*
 * Handles click events on the reset password screen, with the kind given at construction choosing
 * the action. Kind 0 sends the fragment back. Every other kind hides the keyboard through the next
 * button and launches the view model's RegisterUser coroutine in the view model scope.
 */
package app.auth.nav;

import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBinding;

import app.auth.ui2.PasswordSettingsViewModel;
import app.auth.ui2.RegisterUser;
import app.ui2.ViewHelper;

import com.tormera.ui_utils.widget.DSMaterialButton;
import com.weldavik.app.databinding.FragmentResetPasswordBinding;
import com.weldavik.app.view.login.ResetPasswordFragment;

import coroutines.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import rx.ClickConsumer;

public final class ResetPasswordClickListener implements ClickConsumer {
    public final int kind;
    public final ResetPasswordFragment fragment;

    public ResetPasswordClickListener(ResetPasswordFragment resetPasswordFragment, int i) {
        this.kind = i;
        this.fragment = resetPasswordFragment;
    }

    @Override // rx.ClickConsumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                Unit unit = (Unit) obj;
                // Click events arrive as Unit; a null event throws before any action is taken.
                Intrinsics.checkNotNullParameter(unit, "it");
                this.fragment.goBack();
                return;
            default:
                Unit unit2 = (Unit) obj;
                Intrinsics.checkNotNullParameter(unit2, "it");
                ResetPasswordFragment resetPasswordFragment = this.fragment;
                ViewBinding viewBinding = resetPasswordFragment.binding;
                Intrinsics.checkNotNull(viewBinding);
                DSMaterialButton dSMaterialButton = ((FragmentResetPasswordBinding) viewBinding).nextButton;
                Intrinsics.checkNotNullExpressionValue(dSMaterialButton, "nextButton");
                ViewHelper.hideKeyboard(dSMaterialButton);
                PasswordSettingsViewModel resetPasswordViewModel = resetPasswordFragment.getResetPasswordViewModel();
                // getClass() acts only as a null check on the view model before the launch.
                resetPasswordViewModel.getClass();
                // The coroutine runs in the view model's scope, so it is cancelled when the view
                // model is cleared, not when the fragment's view goes away.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(resetPasswordViewModel), null, null, new RegisterUser(resetPasswordViewModel, null), 3);
                return;
        }
    }
}
