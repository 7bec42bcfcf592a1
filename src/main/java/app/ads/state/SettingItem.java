/*
 * Immutable list row with a label, a value and an enabled flag, all stored exactly as passed.
 */
package app.ads.state;

public final class SettingItem extends ListItem {

   public SettingItem(String label, String value, boolean enabled) {
      this.label = label;
      this.value = value;
      this.enabled = enabled;
   }

   public final String label;
   public final String value;
   public final boolean enabled;
}
