/*
 * Turns one store opening hour into a display line: "day: start - end", or "day: " plus a fragment
 * string when that day is a rest day. BadgeLocationBinder joins these lines to build the
 * opening-hours text.
 */
package app.badges.ui;

import app.badge.ParcelUtils;
import app.dialog.DateFormats;
import app.reflect.ReflectUtils;
import kotlin.jvm.internal.Lambda;
import collections.RuntimeChecks;
import com.weldavik.app.model.store.Store;
import com.weldavik.app.view.badges.BadgeLocationFragment;
import kotlin.jvm.functions.Function1;

import java.util.Date;

public final class OpeningHoursFormatter extends Lambda implements Function1 {
    public final BadgeLocationFragment fragment;

    public OpeningHoursFormatter(BadgeLocationFragment badgeLocationFragment) {
        super(1);
        this.fragment = badgeLocationFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Store.StoreOpeningHour storeOpeningHour = (Store.StoreOpeningHour) obj;
        RuntimeChecks.checkParameter(storeOpeningHour, "it");
        // A missing day becomes the empty string, so the line starts with ": ".
        String storeOpeningHoursDayString = ReflectUtils.orEmpty(storeOpeningHour.getDayOfWeek());
        Date time = storeOpeningHour.getStartTime();
        // A missing start or end time appears as the text "null", since String.valueOf is given a
        // null reference.
        String startText = String.valueOf(time != null ? DateFormats.formatHourMinute(time) : null);
        Date time2 = storeOpeningHour.getEndTime();
        String hoursText = storeOpeningHoursDayString + ": " + startText + " - " + String.valueOf(time2 != null ? DateFormats.formatHourMinute(time2) : null);
        Integer isRest = storeOpeningHour.getIsRest();
        // Only an isRest value of exactly 1 selects the rest-day text; null or any other number
        // keeps the hours line.
        return (isRest == null || isRest.intValue() != 1) ? hoursText : ParcelUtils.concat(storeOpeningHoursDayString, ": ", this.fragment.formatString(2132017918, new Object[0]));
    }
}
