/*
 * Zero-argument supplier tied to a ProfileActivity. Kind 0 returns ParkingDetailFactory.create for
 * the activity. Any other kind looks up a SocialLoginService from the activity's holder and wraps
 * the result, together with 2, in an a_2.
 */
package app.profile.handler;

import app.scope.ActivityHolderFactory;

import Pe.j;

import app.telemetry.ParkingDetailFactory;

import app.auth2.SocialLoginService;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Reflection;

import com.weldavik.app.view.profile.ProfileActivity;

import kotlin.jvm.functions.Function0;

import qh.a_2;

public final class ProfileActivityProvider extends Lambda implements Function0 {
    public final ProfileActivity activity;
    public final int kind;

    /**
     * Fields are assigned before super(0), which only sets the Lambda arity to zero.
     */
    public ProfileActivityProvider(ProfileActivity profileActivity, int n) {
        this.kind = n;
        this.activity = profileActivity;
        super(0);
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ParkingDetailFactory.create(this.activity);
            default:
        }
        // A fresh kind-0 provider for the same activity is passed as get's first argument, which
        // ties this branch to the first one.
        return new a_2(2, j.z(new Object[]{ActivityHolderFactory.forActivity(this.activity).get(new ProfileActivityProvider(this.activity, 0), Reflection.getOrCreateKotlinClass(SocialLoginService.class), null)}));
    }
}
