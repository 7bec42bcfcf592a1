/*
 * Fills a lookup table indexed by ImageSource ordinal. Each assignment sits in its own try so that
 * a constant missing at runtime throws NoSuchFieldError, which is caught, leaving that slot 0
 * instead of failing class initialisation.
 */
package handlers;

import app.enums.ImageSource;

// maps ImageSource ordinals to switch case numbers
public abstract class ImageSourceSwitchMap {
   public static final int[] $SwitchMap$media$ImageSource;

   static {
      int[] ordinals = new int[ImageSource.values().length];
      try {
         ordinals[ImageSource.CAMERA.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinals[ImageSource.GALLERY.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinals[ImageSource.NONE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      $SwitchMap$media$ImageSource = ordinals;
   }
}
