/*
 * Produces one of two lazy values tied to a referee terms fragment. Selector 0 builds a
 * ParkingDetailFactory result from the fragment's parent activity. Any other selector resolves a
 * SocialLoginService from the fragment's scope and wraps it in a ParametersHolder. That second
 * path creates a new selector-0 instance and hands it to the scope lookup as its first argument.
 */
package app.referee;

import common.ActivityHolderFactory;

import app.lambda.ArrayUtils;

import app.auth2.SocialLoginService;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import com.weldavik.app.view.register.referral.RefereeTermsFragment;

import kotlin.jvm.functions.Function0;

import parameters.ParametersHolder;

import app.telemetry.ParkingDetailFactory;

public final class RefereeTermsLazyFactory extends Lambda implements Function0 {
    // Selects which of the lazy values below this instance produces.
    public final int $arity;
    public final RefereeTermsFragment this$0;

    public RefereeTermsLazyFactory(RefereeTermsFragment refereeTermsFragment, int i) {
        super(0);
        this.$arity = i;
        this.this$0 = refereeTermsFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.$arity) {
            case 0:
                return ParkingDetailFactory.create(this.this$0.getParentActivity());
            default:
                // The array has exactly one slot, which holds the resolved service before the
                // array goes to ArrayUtils.of.
                Object[] objArr = new Object[1];
                RefereeTermsFragment refereeTermsFragment = this.this$0;
                RefereeTermsLazyFactory factory = new RefereeTermsLazyFactory(refereeTermsFragment, 0);
                objArr[0] = ActivityHolderFactory.scopeOf(refereeTermsFragment).get(factory, Reflection.getOrCreateKotlinClass(SocialLoginService.class), null);
                return new ParametersHolder(2, ArrayUtils.of(objArr));
        }
    }
}
