/*
 * Ticket or card record with an id, a non-null CardType, name, code, value and used, expired and
 * visible flags. The trailing int mask can reset expired to false and visible to true.
 */
package app.ads.state;

import app.enums.CardType;
import kotlin.jvm.internal.Intrinsics;

public final class TicketInfo {

   public TicketInfo(int id, CardType type, String name, String code, String value, boolean used, boolean expired, boolean visible, int i) {
      // Example: i = 0x180 forces expired to false and visible to true, while i = 0 keeps both
      // passed values. Other bits have no effect here.
      expired = (i & 0x80) != 0 ? false : expired;
      visible = (i & 0x100) != 0 ? true : visible;
      Intrinsics.checkNotNullParameter((Object) type, "type");

      this.id = id;
      this.type = type;
      this.name = name;
      this.code = code;
      this.value = value;
      this.used = used;
      this.expired = expired;
      this.visible = visible;
   }

   public final int id;
   public final CardType type;
   public final String name;
   public final String code;
   public final String value;
   public boolean used;
   public boolean expired;
   public final boolean visible;
}
