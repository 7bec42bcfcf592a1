/*
 * Immutable list row holding an enabled flag, a label, a subtitle and an action, with every
 * constructor argument stored unchanged.
 */
package app.ads.state;

import app.bridge.DispatchLambda;
import kotlin.jvm.functions.Function0;

public final class ActionItem extends ListItem {

   public ActionItem(boolean enabled, String label, String subtitle, DispatchLambda action) {
      this.enabled = enabled;
      this.label = label;
      this.subtitle = subtitle;
      this.action = action;
   }

   public final boolean enabled;
   public final String label;
   public final String subtitle;
   public final Function0 action;
}
