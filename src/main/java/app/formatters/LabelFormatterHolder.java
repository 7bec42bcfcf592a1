package app.formatters;

import org.threeten.bp.DayOfWeek;

import com.prolificinteractive.materialcalendarview.format.WeekDayFormatter;

public interface LabelFormatterHolder extends WeekDayFormatter {
    /**
     * One shared instance, created when the interface is first initialized.
     */
    public static final WeekDayFormatter formatter = WeekDayFormatter.DEFAULT;

    CharSequence formatLabel(DayOfWeek value);

    /** The calendar view names days as Calendar does (SUNDAY 1 ... SATURDAY 7), DayOfWeek from MONDAY 1. */
    default CharSequence format(int dayOfWeek) {
        return formatLabel(DayOfWeek.of((dayOfWeek + 5) % 7 + 1));
    }
}
