/*
 * Content row with an id, a title resource id, a mutable selected flag and a one-argument click
 * handler, which must not be null.
 */
package app.ads.state;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ClickableRow extends ContentItem {

   public ClickableRow(int id, int titleRes, boolean selected, Function1 onClick) {
      Intrinsics.checkNotNullParameter(onClick, "action");

      this.id = id;
      this.titleRes = titleRes;
      this.selected = selected;
      this.onClick = onClick;
   }

   public final int id;
   public final int titleRes;
   public boolean selected;
   public final Function1 onClick;
}
