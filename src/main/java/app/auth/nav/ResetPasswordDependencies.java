/*
 * Supplies injected values for the reset password screen as a no-argument Kotlin function. Kind 0
 * returns activity parameters built from the fragment's parent activity. Any other kind resolves a
 * SocialLoginService through a scope created for the fragment, using a kind-0 instance as its
 * parameter supplier. It returns that service as the only element of a ModuleResult.
 */
package app.auth.nav;

import app.auth2.SocialLoginService;
import app.inject.ActivityParameters;

import com.weldavik.app.view.login.ResetPasswordFragment;

import kotlin.jvm.internal.Reflection;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import parameters.ModuleResult;

import scopes.ActivityHolderFactory;

public final class ResetPasswordDependencies extends Lambda implements Function0 {
    public final int kind;
    public final ResetPasswordFragment fragment;

    public ResetPasswordDependencies(ResetPasswordFragment resetPasswordFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = resetPasswordFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ActivityParameters.of(this.fragment.getParentActivity());
            default:
                Object[] objArr = new Object[1];
                ResetPasswordFragment resetPasswordFragment = this.fragment;
                // The kind-0 instance is handed over unevaluated, so the parent activity is read
                // only if resolve invokes it.
                ResetPasswordDependencies socialParameters = new ResetPasswordDependencies(resetPasswordFragment, 0);
                objArr[0] = ActivityHolderFactory.create(resetPasswordFragment).resolve(socialParameters, Reflection.getOrCreateKotlinClass(SocialLoginService.class), null);
                return new ModuleResult(2, ArraysKt.asList(objArr));
        }
    }
}
