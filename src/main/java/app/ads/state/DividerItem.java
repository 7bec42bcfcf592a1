package app.ads.state;

/**
 * List item with no fields, so every instance carries the same data.
 */
public final class DividerItem extends ListItem {

   public DividerItem() {
   }
}
