/*
 * Supplies dependencies for a register fragment as a no-argument Kotlin function, with the result
 * chosen by the id set at construction. Id 0 builds an object from the fragment's parent activity
 * through ParkingDetailFactory. Any other id resolves a SocialLoginService from the fragment's
 * scope and returns it in a ParametersHolder. When resolving, that branch creates an id-0 instance
 * of this same class and passes it as the first argument to resolve.
 */
package app.register.callbacks;

import app.navigation.util.ActivityHolderFactory;

import app.lambda.ArrayUtils;

import com.weldavik.app.view.register.base.BaseRegisterFragment;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.auth2.SocialLoginService;

import kotlin.jvm.functions.Function0;

import app.telemetry.ParkingDetailFactory;

import app.di.params.ParametersHolder;

public final class RegisterDependencyProvider extends Lambda implements Function0 {
   // Selects which dependency this instance provides.
   public final int id;
   public final BaseRegisterFragment fragment;

   public RegisterDependencyProvider(BaseRegisterFragment fragment, int id) {
      // Arity 0 matches Function0's no-argument invoke.
      super(0);
      this.id = id;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      switch(this.id) {
      case 0:
         return ParkingDetailFactory.create(this.fragment.getParentActivity());
      default:
         Object[] params = new Object[1];
         BaseRegisterFragment fragment = this.fragment;
         RegisterDependencyProvider provider = new RegisterDependencyProvider(fragment, 0);
         // The id-0 provider passed here builds its object only when invoke is called on it.
         params[0] = ActivityHolderFactory.scopeOf(fragment).resolve(provider, Reflection.getOrCreateKotlinClass(SocialLoginService.class), null);
         return new ParametersHolder(2, ArrayUtils.asList(params));
      }
   }
}
