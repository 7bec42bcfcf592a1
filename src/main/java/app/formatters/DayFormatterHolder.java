package app.formatters;

import app.parking2.ViewEventDispatcher;

import com.prolificinteractive.materialcalendarview.b_2;

public interface DayFormatterHolder {
    /**
     * One shared instance, created when the interface is first initialized.
     */
    public static final ViewEventDispatcher formatter2 = new ViewEventDispatcher(18);

    CharSequence formatDay(b_2 day);
}
