/*
 * List entry with a title and a click handler. It passes -1 as the icon resource, so the inherited
 * getIconRes returns -1, and getText returns the title.
 */
package app.ads.state;

import app.parking3.ActionHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TextItem extends ListEntry {

   public TextItem(String title, ActionHandler onClick) {
      super(-1);

      this.title = title;
      this.onClick = onClick;
   }

   @Override
   public final String getText() {
      return title;
   }

   public final String title;
   public final Function0<Unit> onClick;
}
