/*
 * Reacts to single-use Events for EditProfileActivity, with kind choosing the payload and the
 * action. Kind 0 carries Unit, kind 1 an ApiError, and any other kind a Boolean loading flag. Each
 * branch reads the payload through getContentIfNotHandled, so an Event whose content was already
 * taken does nothing.
 */
package app.profile.edit;

import com.jeremyliao.liveeventbus.LiveEventBus;

import kotlin.Unit;

import androidx.lifecycle.Observer;

import com.weldavik.app.extension.Event;

import com.tormera.api_utils.model.ApiError;

import com.weldavik.app.view.profile.ProfileFragment;
import com.weldavik.app.view.profile.editProfile.EditProfileActivity;

import kotlin.jvm.internal.Reflection;

public final class EditProfileActivityObserver implements Observer {
    public final int kind;
    public final EditProfileActivity activity;

    public EditProfileActivityObserver(EditProfileActivity editProfileActivity, int kind) {
        this.kind = kind;
        this.activity = editProfileActivity;
    }

    @Override
    public final void onChanged(Object o) {
        EditProfileActivity activity = this.activity;
        Event singleUseValue = (Event) o;
        switch (kind) {
            case 0:
                {
                    // Content already handled comes back null: nothing to act on, so the event is
                    // ignored.
                    if ((Unit) singleUseValue.getContentIfNotHandled() != null) {
                        // Ask the profile screen to refresh, then close this screen
                        kotlin.reflect.KClass kClass = Reflection.getOrCreateKotlinClass(ProfileFragment.class);
                        Unit unit = Unit.INSTANCE;
                        // The bus key is the fixed prefix plus ProfileFragment's simple name, so a
                        // listener must subscribe with exactly that string. The Unit payload only
                        // signals and carries no data.
                        LiveEventBus.get("com.weldavik.app.refresh." + kClass.getSimpleName()).post(unit);
                        // The activity closes only after the post, so the refresh request is still
                        // sent although this screen goes away.
                        activity.finish();
                    }
                    return;
                }
            case 1:
                {
                    ApiError error = (ApiError) singleUseValue.getContentIfNotHandled();
                    if (error != null) {
                        activity.genericErrorDialog(error, true);
                    }
                    return;
                }
            default:
                {
                    // Every kind other than 0 and 1 lands here, so the kind must match the payload
                    // type or the cast fails.
                    Boolean loading = (Boolean) singleUseValue.getContentIfNotHandled();
                    if (loading != null) {
                        activity.setLoading(loading);
                    }
                    return;
                }
        }
    }
}
