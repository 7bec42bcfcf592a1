/*
 * One-argument callback tied to a ProfileActivity whose kind picks the reaction to a
 * SingleUseValue: kind 0 finishes the activity when take() yields a Unit, and every other kind
 * passes a taken Boolean to updateLoadingState.
 */
package app.profile.handler;

import kotlin.Unit;

import app.lifecycle.observer.SingleUseValue;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import com.weldavik.app.view.profile.ProfileActivity;

public final class ProfileActivityCallback extends Lambda implements Function1 {
    public final int kind;
    public final ProfileActivity activity;

    public ProfileActivityCallback(ProfileActivity profileActivity, int n) {
        super(1);
        this.kind = n;
        this.activity = profileActivity;
    }

    @Override
    public final Object invoke(Object object) {
        switch (kind) {
            case 0:
                // A null from take() skips finishing, so nothing happens when no value is pending.
                if ((Unit)((SingleUseValue)object).take() != null) {
                    this.activity.finish();
                }
                return Unit.INSTANCE;
            default:
        }
        // Every kind other than 0 reaches this point and reads the value as a Boolean; a null
        // Boolean leaves the loading state untouched.
        Boolean bl = (Boolean)((SingleUseValue)object).take();
        if (bl != null) {
            this.activity.updateLoadingState(bl);
        }
        return Unit.INSTANCE;
    }
}
