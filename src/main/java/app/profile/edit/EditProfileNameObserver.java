/*
 * Mirrors values onto the name edit fragment's views, with kind choosing which. Kind 0 takes a
 * Boolean for the toolbar's right button, kind 1 a SingleUseValue error for firstInput, and any
 * other kind one for secondInput. Every branch reads fragment.binding at call time and throws if
 * it is null, so the observer must only fire while the fragment's view exists.
 */
package app.profile.edit;

import androidx.lifecycle.Observer;

import app.lifecycle.observer.SingleUseValue;

import app.ui.components.MenuAction;

import app.view.base.BaseFragment;

import com.weldavik.app.databinding.FragmentEditProfileNameBinding;
import com.weldavik.app.view.profile.editProfile.EditProfileNameFragment;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;

public final class EditProfileNameObserver implements Observer {
    public final int kind;
    public final EditProfileNameFragment this$0;

    public EditProfileNameObserver(EditProfileNameFragment editProfileNameFragment, int kind) {
        this.kind = kind;
        this.this$0 = editProfileNameFragment;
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
                    FragmentEditProfileNameBinding binding = (FragmentEditProfileNameBinding) viewBinding;
                    Intrinsics.checkNotNull(bool);
                    // A true value offers SAVE and false removes the right button. null never gets
                    // here because of the check above.
                    MenuAction action = bool.booleanValue() ? MenuAction.SAVE : MenuAction.NONE;
                    binding.toolbar.setRightButtonType(action);
                    return;
                }
            case 1:
                {
                    SingleUseValue singleUseValue = (SingleUseValue) o;
                    BaseFragment fragment = this.this$0;
                    String error = (String) singleUseValue.take();
                    ViewBinding viewBinding = fragment.binding;
                    Intrinsics.checkNotNull(viewBinding);
                    ((FragmentEditProfileNameBinding) viewBinding).firstInput.setErrorMessage(error);
                    // binding is read again rather than reused, and both reads must be non-null.
                    // The error state follows the string: "Required" sets it, while "" or null
                    // clears it.
                    ViewBinding viewBinding2 = fragment.binding;
                    Intrinsics.checkNotNull(viewBinding2);
                    ((FragmentEditProfileNameBinding) viewBinding2).firstInput.setHasError(error != null && error.length() > 0);
                    return;
                }
            default:
                {
                    // Same steps as kind 1 but for secondInput, so each of the two name fields
                    // shows its own error.
                    SingleUseValue singleUseValue = (SingleUseValue) o;
                    BaseFragment fragment = this.this$0;
                    String error = (String) singleUseValue.take();
                    ViewBinding viewBinding = fragment.binding;
                    Intrinsics.checkNotNull(viewBinding);
                    ((FragmentEditProfileNameBinding) viewBinding).secondInput.setErrorMessage(error);
                    ViewBinding viewBinding2 = fragment.binding;
                    Intrinsics.checkNotNull(viewBinding2);
                    ((FragmentEditProfileNameBinding) viewBinding2).secondInput.setHasError(error != null && error.length() > 0);
                    return;
                }
        }
    }
}
