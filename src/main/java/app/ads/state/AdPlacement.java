/*
 * Content item describing an ad slot by width, height, unit id, tag, refresh period and callback.
 * The constructor uses a bit mask to swap chosen arguments for defaults before storing them.
 */
package app.ads.state;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AdPlacement extends ContentItem {

   // each set bit in mask replaces the matching argument with its default
   public AdPlacement(int width, int height, String adUnitId, String tag, Integer refreshSeconds, Function0<Unit> callback, int mask) {
      // Example: mask 0x5 sets bits 1 and 4, so width is stored as -1 and adUnitId as null, while
      // height, tag and refreshSeconds keep their passed values. The callback has no mask bit and
      // is stored as given.
      width = (mask & 1) != 0 ? -1 : width;
      height = (mask & 2) != 0 ? -1 : height;
      adUnitId = (mask & 4) != 0 ? null : adUnitId;
      tag = (mask & 8) != 0 ? null : tag;
      refreshSeconds = (mask & 0x10) != 0 ? null : refreshSeconds;

      this.width = width;
      this.height = height;
      this.adUnitId = adUnitId;
      this.tag = tag;
      this.refreshSeconds = refreshSeconds;
      this.callback = callback;
   }

   public final int width;
   public final int height;
   public final String adUnitId;
   public final String tag;
   public final Integer refreshSeconds;
   public final Function0<Unit> callback;
}
