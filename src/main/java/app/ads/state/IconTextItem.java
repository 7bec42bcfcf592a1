/*
 * List entry with a title, an icon resource index, an optional count and max count, and a required
 * click action. getText returns the title and getIconRes returns the index.
 */
package app.ads.state;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class IconTextItem extends ListEntry {

   /**
    * This shorter constructor always passes a null count. It keeps maxCount unless mask bit 8 is
    * set: mask 8 gives a null maxCount, and mask 0 keeps it.
    */
   public IconTextItem(String title, int index, Integer maxCount, Function0<Unit> onClick, int mask) {
      this(title, index, null, (mask & 8) != 0 ? null : maxCount, onClick);
   }

   public IconTextItem(String title, int index, Integer count, Integer maxCount, Function0<Unit> onClick) {
      super(index);
      Intrinsics.checkNotNullParameter(onClick, "action");

      this.title = title;
      this.index = index;
      this.count = count;
      this.maxCount = maxCount;
      this.onClick = onClick;
   }

   @Override
   public final String getText() {
      return title;
   }

   @Override
   public final int getIconRes() {
      return index;
   }

   public final String title;
   public final int index;
   public final Integer count;
   public final Integer maxCount;
   public final Function0<Unit> onClick;
}
