package app.ads.state;

/**
 * Field-less content item. INSTANCE is one shared object, so callers need not allocate new ones.
 */
public final class EmptyItem extends ContentItem {

   public static final EmptyItem INSTANCE = new EmptyItem();

   public EmptyItem() {
   }
}
