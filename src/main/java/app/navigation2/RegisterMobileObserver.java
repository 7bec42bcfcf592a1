/*
 * Observes LiveData for a register mobile fragment and applies one of two reactions, fixed at
 * construction. Mode 0 consumes an AuthChannel from a SingleUseValue and, when one is present,
 * switches the screen to its migration state: the next button is hidden, the message is replaced
 * by a string resource and the migration layout is shown. Any other mode forwards each emitted
 * string into the register FormViewModel's itemsList.
 */
package app.navigation2;

import com.tormera.ui_utils.extension.ViewVisibilityKt;

import app.auth.ui.AuthChannel;
import app.lifecycle.observer.SingleUseValue;
import app.view.base.BaseFragment;
import app.viewmodel.FormViewModel;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import com.tormera.ui_utils.widget.DSMaterialButton;
import com.weldavik.app.databinding.FragmentRegisterMobileBinding;
import com.weldavik.app.view.register.RegisterMigrateWeChatFragment;
import com.weldavik.app.view.register.base.BaseRegisterFragment;
import com.weldavik.app.view.register.base.BaseRegisterMobileFragment;

public final class RegisterMobileObserver implements Observer {
    public final int mode;
    public final BaseRegisterMobileFragment mobileFragment;

    public RegisterMobileObserver(BaseRegisterMobileFragment baseRegisterMobileFragment, int i) {
        this.mode = i;
        this.mobileFragment = baseRegisterMobileFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
                SingleUseValue singleUseValue = (SingleUseValue) obj;
                // Mode 0 casts the stored fragment to RegisterMigrateWeChatFragment, so building
                // this observer with mode 0 for any other fragment fails with ClassCastException
                // on the first emission.
                BaseFragment baseFragment = (RegisterMigrateWeChatFragment) this.mobileFragment;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                // A null result from take() leaves the screen unchanged.
                if (((AuthChannel) singleUseValue.take()) != null) {
                    // The binding is read from the fragment's field and asserted non-null on each
                    // use, so this update requires the fragment's view to exist.
                    FragmentRegisterMobileBinding fragmentRegisterMobileBinding = (FragmentRegisterMobileBinding) baseFragment.binding;
                    Intrinsics.checkNotNull(fragmentRegisterMobileBinding);
                    DSMaterialButton dSMaterialButton = fragmentRegisterMobileBinding.nextButton;
                    Intrinsics.checkNotNullExpressionValue(dSMaterialButton, "nextButton");
                    ViewVisibilityKt.hide(dSMaterialButton);
                    FragmentRegisterMobileBinding fragmentRegisterMobileBinding2 = (FragmentRegisterMobileBinding) baseFragment.binding;
                    Intrinsics.checkNotNull(fragmentRegisterMobileBinding2);
                    fragmentRegisterMobileBinding2.messageText.setTextId(Integer.valueOf(2132017916));
                    FragmentRegisterMobileBinding fragmentRegisterMobileBinding3 = (FragmentRegisterMobileBinding) baseFragment.binding;
                    Intrinsics.checkNotNull(fragmentRegisterMobileBinding3);
                    ConstraintLayout constraintLayout = fragmentRegisterMobileBinding3.migrationLayout;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout, "migrationLayout");
                    ViewVisibilityKt.show(constraintLayout);
                    return;
                }
                return;
            default:
                String str = (String) obj;
                BaseRegisterFragment baseRegisterFragment = this.mobileFragment;
                Intrinsics.checkNotNullParameter(baseRegisterFragment, "this$0");
                ((FormViewModel) baseRegisterFragment.registerViewModel.getValue()).itemsList.setValue(str);
                return;
        }
    }
}
