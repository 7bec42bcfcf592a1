/*
 * Base list entry holding an icon resource id, which subclasses may override, plus abstract
 * display text.
 */
package app.ads.state;

public abstract class ListEntry {

   public ListEntry(int resId) {
      this.resId = resId;
   }

   public int getIconRes() {
      return resId;
   }

   public abstract String getText();

   public final int resId;
}
