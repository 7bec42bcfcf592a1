/*
 * Info item for a titled entry with an amount, a required QuantityAction sign, an optional code
 * and an optional time span. getDateRangeText turns that span into hour-minute text.
 */
package app.ads.state;

import app.dialog.DateFormats;
import app.enums.QuantityAction;
import java.util.Date;
import kotlin.jvm.internal.Intrinsics;

public final class DateRangeItem extends InfoItem {

   public DateRangeItem(String title, String subtitle, String description, double amount, QuantityAction sign, Date fromDate, Date toDate, String  code) {
      Intrinsics.checkNotNullParameter((Object) sign, "sign");

      this.title = title;
      this.subtitle = subtitle;
      this.description = description;
      this.amount = amount;
      this.sign = sign;
      this.fromDate = fromDate;
      this.toDate = toDate;
      this.code = code;
   }

   /**
    * Returns null only when both dates are missing. If fromDate formats to F and toDate to T, both
    * dates give "F - T", only fromDate gives "F - " and only toDate gives "T".
    */
   public final String getDateRangeText() {
      Date toDate = this.toDate;
      Date fromDate = this.fromDate;
      if (fromDate == null && toDate == null) {
         return null;
      }
      StringBuilder builder = new StringBuilder();
      if (fromDate != null) {
         builder.append(DateFormats.formatHourMinute(fromDate));
      }
      // The separator depends on what the builder already holds, not on toDate, so it is appended
      // after a start time even when no end time follows.
      if (builder.length() > 0) {
         builder.append(" - ");
      }
      if (toDate != null) {
         builder.append(DateFormats.formatHourMinute(toDate));
      }
      return builder.toString();
   }

   public final String title;
   public final String subtitle;
   public final String description;
   public final double amount;
   public final QuantityAction sign;
   public final Date fromDate;
   public final Date toDate;
   public final String code;
}
