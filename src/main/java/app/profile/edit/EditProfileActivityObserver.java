package app.profile.edit;

import H5.j0_2;

import kotlin.Unit;

import androidx.lifecycle.Observer;

import app.lifecycle.observer.SingleUseValue;

import api.ApiError;

import com.weldavik.app.view.profile.ProfileFragment;
import com.weldavik.app.view.profile.editProfile.EditProfileActivity;

import kotlin.jvm.internal.Reflection;

/**
 * One observer class serves three streams. kind 0 means the save finished, kind 1 carries an API
 * error, and any other kind carries the loading state.
 */
public final class EditProfileActivityObserver implements Observer {
    public final int kind;
    public final EditProfileActivity this$0;

    public EditProfileActivityObserver(EditProfileActivity editProfileActivity, int kind) {
        this.kind = kind;
        this.this$0 = editProfileActivity;
    }

    @Override
    public final void onChanged(Object o) {
        EditProfileActivity activity = this.this$0;
        SingleUseValue singleUseValue = (SingleUseValue) o;
        switch (kind) {
            case 0:
                {
                    // A null from take() means there is nothing to act on, so the event is
                    // ignored.
                    if ((Unit) singleUseValue.take() != null) {
                        // Ask the profile screen to refresh, then close this screen
                        kf.c_2 kClass = Reflection.getOrCreateKotlinClass(ProfileFragment.class);
                        Unit unit = Unit.INSTANCE;
                        // The key is the refresh prefix plus a name taken from the ProfileFragment
                        // class. A listener must build exactly the same key to receive this event.
                        j0_2.a("com.weldavik.app.refresh." + kClass.c()).f(unit);
                        activity.finish();
                    }
                    return;
                }
            case 1:
                {
                    ApiError error = (ApiError) singleUseValue.take();
                    if (error != null) {
                        activity.showApiError(error, true);
                    }
                    return;
                }
            default:
                {
                    Boolean loading = (Boolean) singleUseValue.take();
                    if (loading != null) {
                        activity.showLoading(loading);
                    }
                    return;
                }
        }
    }
}
