/*
 * Mirrors values onto the password edit fragment's views, with kind choosing the target. Kind 0
 * takes a Boolean for the toolbar's right button. Kinds 1 and 2 take a SingleUseValue error for
 * secondInput and thirdInput, and any other kind one for firstInput. Every branch reads
 * fragment.binding at call time and throws if it is null, so the observer must only fire while the
 * view exists.
 */
package app.profile.edit;

import androidx.lifecycle.Observer;

import app.lifecycle.observer.SingleUseValue;

import app.ui.components.MenuAction;

import app.view.base.BaseFragment;

import com.weldavik.app.databinding.FragmentEditProfilePasswordBinding;
import com.weldavik.app.view.profile.editProfile.EditProfilePasswordFragment;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;

public final class EditProfilePasswordObserver implements Observer {
    public final int kind;
    public final EditProfilePasswordFragment this$0;

    public EditProfilePasswordObserver(EditProfilePasswordFragment editProfilePasswordFragment, int kind) {
        this.kind = kind;
        this.this$0 = editProfilePasswordFragment;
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
                    FragmentEditProfilePasswordBinding binding = (FragmentEditProfilePasswordBinding) viewBinding;
                    Intrinsics.checkNotNull(bool);
                    // A true value offers SAVE and false removes the right button. A null Boolean
                    // stops at the check above.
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
                    ((FragmentEditProfilePasswordBinding) viewBinding).secondInput.setErrorMessage(error);
                    ViewBinding viewBinding2 = fragment.binding;
                    Intrinsics.checkNotNull(viewBinding2);
                    // z starts true and is cleared for null or empty text, so "Too short" keeps it
                    // true while "" gives false. The message is set either way.
                    boolean z = true;
                    if (error == null || error.length() <= 0) {
                        z = false;
                    }
                    ((FragmentEditProfilePasswordBinding) viewBinding2).secondInput.setHasError(z);
                    return;
                }
            case 2:
                {
                    SingleUseValue singleUseValue = (SingleUseValue) o;
                    BaseFragment fragment = this.this$0;
                    // Same steps as kind 1 but aimed at thirdInput, so each field keeps its own
                    // message and error state.
                    String error = (String) singleUseValue.take();
                    ViewBinding viewBinding = fragment.binding;
                    Intrinsics.checkNotNull(viewBinding);
                    ((FragmentEditProfilePasswordBinding) viewBinding).thirdInput.setErrorMessage(error);
                    ViewBinding viewBinding2 = fragment.binding;
                    Intrinsics.checkNotNull(viewBinding2);
                    boolean z = true;
                    if (error == null || error.length() <= 0) {
                        z = false;
                    }
                    ((FragmentEditProfilePasswordBinding) viewBinding2).thirdInput.setHasError(z);
                    return;
                }
            default:
                {
                    // firstInput is handled by the default branch, so kind 3, or any value outside
                    // 0 to 2, routes its error here.
                    SingleUseValue singleUseValue = (SingleUseValue) o;
                    BaseFragment fragment = this.this$0;
                    String error = (String) singleUseValue.take();
                    ViewBinding viewBinding = fragment.binding;
                    Intrinsics.checkNotNull(viewBinding);
                    ((FragmentEditProfilePasswordBinding) viewBinding).firstInput.setErrorMessage(error);
                    ViewBinding viewBinding2 = fragment.binding;
                    Intrinsics.checkNotNull(viewBinding2);
                    // As above, an empty or null message clears the error state while still being
                    // passed to setErrorMessage.
                    boolean z = true;
                    if (error == null || error.length() <= 0) {
                        z = false;
                    }
                    ((FragmentEditProfilePasswordBinding) viewBinding2).firstInput.setHasError(z);
                    return;
                }
        }
    }
}
