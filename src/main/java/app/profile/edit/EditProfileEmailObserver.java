/*
 * Mirrors two values onto the email edit fragment's views, with kind choosing which. Kind 0 takes
 * a Boolean for the toolbar's right button, and any other kind takes a SingleUseValue holding an
 * error string for the email input. Both branches read fragment.binding at call time and throw if
 * it is null, so they must only fire while the fragment's view exists.
 */
package app.profile.edit;

import androidx.lifecycle.Observer;

import app.lifecycle.observer.SingleUseValue;

import app.ui.components.MenuAction;

import app.view.base.BaseFragment;

import com.weldavik.app.databinding.FragmentEditProfileEmailBinding;
import com.weldavik.app.view.profile.editProfile.EditProfileEmailFragment;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;

public final class EditProfileEmailObserver implements Observer {
    public final int kind;
    public final EditProfileEmailFragment this$0;

    public EditProfileEmailObserver(EditProfileEmailFragment editProfileEmailFragment, int kind) {
        this.kind = kind;
        this.this$0 = editProfileEmailFragment;
    }

    @Override
    public final void onChanged(Object o) {
        switch (kind) {
            case 0:
                {
                    Boolean bool = (Boolean) o;
                    BaseFragment fragment = this.this$0;
                    ViewBinding viewBinding = fragment.binding;
                    Intrinsics.checkNotNull(viewBinding);
                    FragmentEditProfileEmailBinding binding = (FragmentEditProfileEmailBinding) viewBinding;
                    Intrinsics.checkNotNull(bool);
                    // true shows the SAVE button and false shows none. A null Boolean fails the
                    // check above instead of counting as false.
                    MenuAction action = bool.booleanValue() ? MenuAction.SAVE : MenuAction.NONE;
                    binding.toolbar.setRightButtonType(action);
                    return;
                }
            default:
                {
                    SingleUseValue singleUseValue = (SingleUseValue) o;
                    BaseFragment fragment = this.this$0;
                    String error = (String) singleUseValue.take();
                    ViewBinding viewBinding = fragment.binding;
                    Intrinsics.checkNotNull(viewBinding);
                    ((FragmentEditProfileEmailBinding) viewBinding).emailInput.setErrorMessage(error);
                    // The error flag is set only for a non-empty string. null or "" clears it,
                    // while the message itself is still set to that value.
                    ViewBinding viewBinding2 = fragment.binding;
                    Intrinsics.checkNotNull(viewBinding2);
                    ((FragmentEditProfileEmailBinding) viewBinding2).emailInput.setHasError(error != null && error.length() > 0);
                    return;
                }
        }
    }
}
