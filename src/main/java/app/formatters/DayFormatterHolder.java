/*
 * Lets a class act as a calendar title formatter by supplying only formatDay, since format
 * forwards each CalendarDay to it; a DateFormatTitleFormatter instance is kept as a shared
 * constant.
 */
package app.formatters;

import com.prolificinteractive.materialcalendarview.format.TitleFormatter;
import com.prolificinteractive.materialcalendarview.format.DateFormatTitleFormatter;

import com.prolificinteractive.materialcalendarview.CalendarDay;

public interface DayFormatterHolder extends TitleFormatter {
    public static final TitleFormatter titleFormatter = new DateFormatTitleFormatter();

    CharSequence formatDay(CalendarDay day);

    /** The calendar view's title (its month) is this day text. */
    default CharSequence format(CalendarDay day) {
        return formatDay(day);
    }
}
