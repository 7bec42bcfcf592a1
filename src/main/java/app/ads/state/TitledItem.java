/*
 * Text source with a title and a subtitle, where getText returns only the title.
 */
package app.ads.state;

public final class TitledItem extends TextSource {

   public TitledItem(String title, String subtitle) {

      this.title = title;
      this.subtitle = subtitle;
   }

   @Override
   public final String getText() {
      return title;
   }

   public final String title;
   public final String subtitle;
}
