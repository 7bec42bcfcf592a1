/*
 * Supplies the text a calendar view shows for weekday headers and for single days, drawing on the
 * BottomCalendar fragment passed in. formatLabel maps each DayOfWeek to a string resource through
 * the owner's string provider. formatDay turns a CalendarDay into a Date and formats it by the
 * user's date preference, using the fragment's context.
 */
package app.dialogs;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.dialog.DateFormats;

import app.di2.LocaleManager;

import app.formatters.DayFormatterHolder;
import app.formatters.LabelFormatterHolder;

import kotlin.jvm.internal.Intrinsics;

import com.weldavik.app.R;
import com.weldavik.app.dialog.BottomCalendar;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.format.TitleFormatter;

import kotlin.NoWhenBranchMatchedException;

import java.util.Date;

import org.threeten.bp.DayOfWeek;

public final class CalendarLabelFormatter implements DayFormatterHolder, LabelFormatterHolder, TitleFormatter {

    public final BottomCalendar calendar;

    public CalendarLabelFormatter(BottomCalendar calendar) {
        this.calendar = calendar;
    }

    /**
     * Each of the seven DayOfWeek constants has its own case, so no current enum value reaches the
     * default branch. A null weekDay is rejected by the check above the switch.
     */
    @Override
    public CharSequence formatLabel(DayOfWeek weekDay) {
        BottomCalendar owner = this.calendar;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(weekDay, "weekDay");
        switch (weekDay) {
            case SUNDAY:
                return owner.getStrings().string(R.string.sunday);
            case MONDAY:
                return owner.getStrings().string(R.string.monday);
            case TUESDAY:
                return owner.getStrings().string(R.string.tuesday);
            case WEDNESDAY:
                return owner.getStrings().string(R.string.wednesday);
            case THURSDAY:
                return owner.getStrings().string(R.string.thursday);
            case FRIDAY:
                return owner.getStrings().string(R.string.friday);
            case SATURDAY:
                return owner.getStrings().string(R.string.saturday);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public CharSequence formatDay(CalendarDay day) {
        Fragment owner = this.calendar;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        String text = null;
        // A null day skips conversion and formatting and leaves text null, so the method returns
        // an empty string. The same happens if the formatter returns null.
        Date date = day != null ? BottomCalendar.toDate(day) : null;
        if (date != null) {
            // requireContext throws IllegalStateException when the fragment is not attached, so
            // this path must run while the calendar is attached.
            Context context = owner.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            text = DateFormats.formatDateByPreference(date, context, true);
        }
        return text == null ? "" : text;
    }
}
