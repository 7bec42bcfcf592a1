/*
 * Turns Rx click events from the forgot-password screen into actions, with the variant fixed at
 * construction picking the branch. Variant 0 navigates back. Any other value hides the keyboard
 * and starts a verification-code request for the entered country code and mobile number. The
 * listener keeps only its fragment and variant and re-reads the fragment's binding on every event,
 * so events must arrive only while that binding is set, or the not-null checks throw.
 */
package app.auth.nav;

import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBinding;

import app.auth.ui.RequestVerificationCodeJob;
import app.auth.ui2.AuthViewModel;
import app.ui2.ViewHelper;
import com.tormera.ui_utils.widget.DSMaterialButton;
import com.weldavik.app.databinding.FragmentForgotPasswordBinding;
import com.weldavik.app.view.login.ForgotPasswordFragment;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ForgotPasswordClickListener implements io.reactivex.rxjava3.functions.Consumer {
    /**
     * Selects the branch in accept; being final, it fixes one action per instance.
     */
    public final int variant;
    public final ForgotPasswordFragment fragment;

    public ForgotPasswordClickListener(ForgotPasswordFragment forgotPasswordFragment, int variant) {
        this.variant = variant;
        this.fragment = forgotPasswordFragment;
    }

    @Override
    public final void accept(Object obj) {
        // Only 0 has its own case, so 1, 2 or any other value all take the default branch.
        switch (this.variant) {
            case 0: {
                Unit unit = (Unit) obj;
                Intrinsics.checkNotNullParameter(unit, "it");
                this.fragment.goBack();
                return;
            }
            default: {
                Unit unit = (Unit) obj;
                Intrinsics.checkNotNullParameter(unit, "it");
                ForgotPasswordFragment forgotPasswordFragment = this.fragment;
                ViewBinding binding = forgotPasswordFragment.binding;
                Intrinsics.checkNotNull(binding);
                DSMaterialButton nextButton = ((FragmentForgotPasswordBinding) binding).nextButton;
                Intrinsics.checkNotNullExpressionValue(nextButton, "nextButton");
                ViewHelper.hideKeyboard(nextButton);
                AuthViewModel forgotPasswordViewModel = forgotPasswordFragment.getForgotPasswordViewModel();
                ViewBinding countryCodeBinding = forgotPasswordFragment.binding;
                Intrinsics.checkNotNull(countryCodeBinding);
                // firstInput supplies the country code and secondInput the mobile number, both
                // read at click time and required to be non-null.
                String countryCode = ((FragmentForgotPasswordBinding) countryCodeBinding).firstInput.getText();
                ViewBinding mobileNumberBinding = forgotPasswordFragment.binding;
                Intrinsics.checkNotNull(mobileNumberBinding);
                String mobileNumber = ((FragmentForgotPasswordBinding) mobileNumberBinding).secondInput.getText();
                forgotPasswordViewModel.getClass();
                Intrinsics.checkNotNullParameter(countryCode, "countryCode");
                Intrinsics.checkNotNullParameter(mobileNumber, "mobileNumber");
                // The job gets the view model and both texts and is passed to xg.A_2.p with the
                // view model's scope, which Android cancels when the view model is cleared.
                xg.A_2.p(ViewModelKt.getViewModelScope(forgotPasswordViewModel), null, null, new RequestVerificationCodeJob(forgotPasswordViewModel, countryCode, mobileNumber, null), 3);
                return;
            }
        }
    }
}
