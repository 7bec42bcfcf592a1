/*
 * Supplies the values a login screen needs from dependency injection, as a no-argument Kotlin
 * function whose result depends on the kind given at construction. Kinds 0 and 1 return activity
 * parameters built from the fragment's parent activity. Any other kind creates a scope for the
 * fragment and resolves a SocialLoginService and a PhoneRepository from it. It passes a kind-0 and
 * a kind-1 instance as the parameter suppliers for these, then wraps both results in a
 * ModuleResult.
 */
package app.auth.nav;

import app.auth2.SocialLoginService;
import app.data.PhoneRepository;
import app.inject.ActivityParameters;

import com.weldavik.app.view.login.LoginFragment;

import kotlin.jvm.internal.Reflection;
import collections.v_2;

import injection.InjectionScope;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import parameters.ModuleResult;

import scopes.ActivityHolderFactory;

public final class LoginDependencies extends Lambda implements Function0 {
    /**
     * Selects the branch of invoke: 0 and 1 yield activity parameters, and every other value
     * builds the two-element module result.
     */
    public final int kind;
    public final LoginFragment fragment;

    public LoginDependencies(LoginFragment loginFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = loginFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ActivityParameters.of(this.fragment.getParentActivity());
            case 1:
                return ActivityParameters.of(this.fragment.getParentActivity());
            default:
                Object[] objArr = new Object[2];
                LoginFragment loginFragment = this.fragment;
                // The new instance is passed unevaluated, so the parent activity is read only if
                // resolve invokes it.
                LoginDependencies socialParameters = new LoginDependencies(loginFragment, 0);
                InjectionScope create = ActivityHolderFactory.create(loginFragment);
                v_2 reflectionFactory = Reflection.a;
                objArr[0] = create.resolve(socialParameters, reflectionFactory.b(SocialLoginService.class), null);
                LoginDependencies phoneParameters = new LoginDependencies(loginFragment, 1);
                objArr[1] = ActivityHolderFactory.create(loginFragment).resolve(phoneParameters, reflectionFactory.b(PhoneRepository.class), null);
                // Index 0 holds the social login service and index 1 the phone repository.
                return new ModuleResult(2, ArraysKt.asList(objArr));
        }
    }
}
