/*
 * Formats and shifts java.util.Date values for display. Every formatter goes through
 * formatWithPattern, which builds a new SimpleDateFormat on each call with the given pattern and
 * locale. All public callers pass Locale.ENGLISH, so month and day names do not follow the device
 * language. Patterns come either from string resources of the passed Context or, for the time of
 * day, from a fixed literal. minusDays and startOfDay use Calendar.getInstance, so both work in
 * the default time zone.
 */
package app.dialog;

import android.content.Context;

import com.weldavik.app.R;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public abstract class DateFormats {
    /**
     * A null date means the current instant, so a missing value formats as now instead of failing.
     */
    public static final String formatWithPattern(Date date, String pattern, Locale locale) {
        if (date == null) {
            date = new Date();
        }
        String format = new SimpleDateFormat(pattern, locale).format(date);
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    /**
     * alternatePattern chooses between two resource patterns: false uses resource 2132018159 and
     * true uses R.string.calendar_title_pattern.
     */
    public static final String formatDateByPreference(Date date, Context context, boolean alternatePattern) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        if (!alternatePattern) {
            String pattern = context.getString(2132018159);
            Intrinsics.checkNotNull(pattern);
            Locale locale = Locale.ENGLISH;
            Intrinsics.checkNotNullExpressionValue(locale, "ENGLISH");
            return formatWithPattern(date, pattern, locale);
        }
        String titlePattern = context.getString(R.string.calendar_title_pattern);
        Intrinsics.checkNotNull(titlePattern);
        Locale locale2 = Locale.ENGLISH;
        Intrinsics.checkNotNullExpressionValue(locale2, "ENGLISH");
        return formatWithPattern(date, titlePattern, locale2);
    }

    /**
     * Unlike its siblings, this method has no not-null check on date, so a null date formats the
     * current day.
     */
    public static final String formatMonthDay(Date date, Context context) {
        String pattern = context.getString(2132018160);
        Intrinsics.checkNotNullExpressionValue(pattern, "getString(...)");
        Locale locale = Locale.ENGLISH;
        Intrinsics.checkNotNullExpressionValue(locale, "ENGLISH");
        return formatWithPattern(date, pattern, locale);
    }

    /**
     * Uses the 24-hour HH:mm pattern, so five past two in the afternoon becomes 14:05.
     */
    public static final String formatHourMinute(Date date) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        Locale locale = Locale.ENGLISH;
        Intrinsics.checkNotNullExpressionValue(locale, "ENGLISH");
        return formatWithPattern(date, "HH:mm", locale);
    }

    /**
     * Negative days move forward. For example, days=3 from March 2
     * gives February 27 when February has 28 days.
     */
    public static final Date minusDays(int days, Date date) {
        // Calendar.add on DATE carries into the month and year, so days=1 from January 1 gives
        // December 31 of the previous year.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, -days);
        Date time = calendar.getTime();
        Intrinsics.checkNotNullExpressionValue(time, "getTime(...)");
        return time;
    }

    /**
     * HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND are set to their minimum in the
     * default time zone. So 14:35:12.400 becomes 00:00:00.000 on the same day.
     */
    public static final Date startOfDay(Date date) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, calendar.getActualMinimum(Calendar.HOUR_OF_DAY));
        calendar.set(Calendar.MINUTE, calendar.getActualMinimum(Calendar.MINUTE));
        calendar.set(Calendar.SECOND, calendar.getActualMinimum(Calendar.SECOND));
        calendar.set(Calendar.MILLISECOND, calendar.getActualMinimum(Calendar.MILLISECOND));
        Date time = calendar.getTime();
        Intrinsics.checkNotNullExpressionValue(time, "getTime(...)");
        return time;
    }
}
