/*
 * Lazily produces one of two values for a registration form fragment, chosen by mode. Mode 0
 * returns ParkingDetailFactory.create applied to the fragment's parent activity. Any other mode
 * resolves a SocialLoginService through the fragment's ActivityHolderFactory and wraps it in a
 * single-element ParametersHolder.
 */
package app.navigation2;

import app.auth2.SocialLoginService;
import app.lambda.ArrayUtils;
import app.telemetry.ParkingDetailFactory;

import di.ActivityHolderFactory;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function0;

import com.weldavik.app.view.register.RegisterFormFragment;

import parameters.ParametersHolder;

public final class RegisterFormLazy extends Lambda implements Function0 {
    public final int mode;
    public final RegisterFormFragment formFragment;

    public RegisterFormLazy(RegisterFormFragment registerFormFragment, int i) {
        super(0);
        this.mode = i;
        this.formFragment = registerFormFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return ParkingDetailFactory.create(this.formFragment.getParentActivity());
            default:
                // resolve is given a fresh mode-0 instance, so this branch chains into the other
                // one.
                return new ParametersHolder(2, ArrayUtils.asList(new Object[]{ActivityHolderFactory.forFragment(this.formFragment).resolve(new RegisterFormLazy(this.formFragment, 0), Reflection.getOrCreateKotlinClass(SocialLoginService.class), null)}));
        }
    }
}
