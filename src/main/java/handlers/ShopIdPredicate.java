/*
 * Acts as a one-argument predicate that returns true when a shop's id equals the target shop's id.
 * Both kinds run the same comparison, so the kind value does not change the result.
 */
package handlers;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import model.Shop;

public final class ShopIdPredicate extends Lambda implements Function1 {
   public final int kind;
   public final Shop target;

   public ShopIdPredicate(Shop target, int kind) {
      super(1);
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke(Object o) {
      switch(this.kind) {
         case 0: {
            Shop shop = (Shop)o;
            Intrinsics.checkNotNullParameter(shop, "it");
            int id = this.target.id;
            // Matching compares int ids, so two different Shop instances with the same id count as
            // equal.
            return shop.id == id;
         }
         default: {
            Shop shop = (Shop)o;
            Intrinsics.checkNotNullParameter(shop, "it");
            int id = this.target.id;
            return shop.id == id;
         }
      }
   }
}
