/*
 * RxJava consumer tied to a ProfileFragment that ignores the emitted value. Kind 0 calls goBack on
 * the fragment. Any other kind navigates the hosting ProfileActivity's controller to a
 * destination, with fromHome set to false in the arguments bundle.
 */
package app.profile.handler;

import app.dialog.DialogHelpersKt;

import android.os.Bundle;

import androidx.navigation.NavController;

import com.weldavik.app.view.profile.ProfileActivity;
import com.weldavik.app.view.profile.ProfileFragment;

import io.reactivex.rxjava3.functions.Consumer;

public final class ProfileFragmentConsumer implements Consumer {
    public final ProfileFragment fragment;
    public final int kind;

    public ProfileFragmentConsumer(ProfileFragment profileFragment, int n) {
        this.kind = n;
        this.fragment = profileFragment;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0: {
                this.fragment.goBack();
                return;
            }
            default: {
                // The fragment's callback must be a ProfileActivity, since the cast throws
                // ClassCastException otherwise.
                ProfileActivity profileActivity = (ProfileActivity)this.fragment.fragmentCallback;
                NavController navController = DialogHelpersKt.findActivityNavController(profileActivity, 2131427998);
                Bundle bundle = new Bundle();
                // On this path the destination always receives fromHome as false.
                bundle.putBoolean("fromHome", false);
                navController.navigate(2131427477, bundle, null, null);
            }
        }
    }
}
