/*
 * Status-bearing entry that pairs a queue position, stored as id, with a non-null AdSet. It starts
 * as PENDING, and its status can later be replaced through setStatus.
 */
package app.ads.state;

import app.ads.AdSet;
import kotlin.jvm.internal.Intrinsics;

public final class AdStatusItem extends StatusSource {

   public AdStatusItem(int queuePosition, AdSet ads) {
      // The start status is fixed here, so this constructor cannot create an item in any other
      // state.
      AdDisplayStatus status = AdDisplayStatus.PENDING;
      Intrinsics.checkNotNullParameter((Object) ads, "ads");
      Intrinsics.checkNotNullParameter((Object) status, "status");

      this.id = queuePosition;
      this.ads = ads;
      this.status = status;
   }

   @Override
   public final AdDisplayStatus getStatus() {
      return status;
   }

   @Override
   public final void setStatus(AdDisplayStatus value) {
      // A null value fails here with Kotlin's parameter null-check exception before the field
      // changes.
      Intrinsics.checkNotNullParameter((Object) value, "<set-?>");
      status = value;
   }

   public final int id;
   public final AdSet ads;
   public AdDisplayStatus status;
}
