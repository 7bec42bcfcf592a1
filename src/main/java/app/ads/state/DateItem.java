/*
 * Info item wrapping a single Date, stored exactly as passed to the constructor.
 */
package app.ads.state;

import java.util.Date;

public final class DateItem extends InfoItem {

   public DateItem(Date date) {

      this.date = date;
   }

   public final Date date;
}
