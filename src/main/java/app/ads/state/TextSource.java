/*
 * Abstract base for any object that supplies display text through getText.
 */
package app.ads.state;

public abstract class TextSource {

   public TextSource() {
   }

   public abstract String getText();
}
