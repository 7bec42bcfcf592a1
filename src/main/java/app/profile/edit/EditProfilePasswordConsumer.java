/*
 * Handles two Rx streams for the password edit fragment, with kind choosing the action. Kind 0
 * receives Unit and closes the parent activity. Any other kind receives text and copies it into
 * the view model's passwordText.
 */
package app.profile.edit;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.Unit;

import com.weldavik.app.view.profile.editProfile.EditProfilePasswordFragment;

import kotlin.jvm.internal.Intrinsics;

public final class EditProfilePasswordConsumer implements Consumer {
    public final int kind;
    public final EditProfilePasswordFragment this$0;

    public EditProfilePasswordConsumer(EditProfilePasswordFragment editProfilePasswordFragment, int kind) {
        this.kind = kind;
        this.this$0 = editProfilePasswordFragment;
    }

    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter((Unit) o, "it");
                this.this$0.getParentActivity().finish();
                return;
            default:
                {
                    CharSequence sequence = (CharSequence) o;
                    Intrinsics.checkNotNullParameter(sequence, "it");
                    // Each emitted text replaces the previous value in passwordText, so it tracks
                    // the latest input.
                    this.this$0.getViewModel().passwordText.setValue(sequence.toString());
                    return;
                }
        }
    }
}
