/*
 * Shared no-argument Kotlin lambda that does nothing and returns Unit. INSTANCE is the reusable
 * copy, for example the default onClick of ButtonItem.
 */
package app.ads.state;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultAction extends Lambda implements Function0 {

   public static final DefaultAction INSTANCE = new DefaultAction(0);

   public DefaultAction(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke() {
      return Unit.INSTANCE;
   }
}
