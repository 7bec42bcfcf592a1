package com.weldavik.app.dialog

import androidx.navigation.fragment.navArgs
import app.dialog.base.BaseBottomSheetDialog
import com.weldavik.app.databinding.DialogCalendarBinding
import com.prolificinteractive.materialcalendarview.CalendarDay
import app.dialogs.BottomCalendarArgs
import app.dialogs.CalendarLabelFormatter
import app.di2.LocaleManager
import org.koin.core.component.KoinComponent
import org.koin.core.inject
import java.util.Calendar
import java.util.Date

class BottomCalendar : BaseBottomSheetDialog<DialogCalendarBinding>(), KoinComponent {

    private val viewModel by navArgs<BottomCalendarArgs>()

    val strings by inject<LocaleManager>()

    companion object {
        // CalendarDay months are 1-based, Calendar months are 0-based
        @JvmStatic
        fun toDate(day: CalendarDay?): Date? {
            return day?.let {
                // Only year, month and day are set, so the returned Date keeps the current time of
                // day from getInstance().
                val calendar = Calendar.getInstance()
                calendar.set(Calendar.YEAR, it.year)
                calendar.set(Calendar.MONTH, it.month - 1)
                calendar.set(Calendar.DAY_OF_MONTH, it.day)
                return@let calendar.time
            }
        }
    }

    /**
     * Each nav-arg date is a millisecond value; Calendar months are 0-based, so they are shifted
     * by one for CalendarDay.
     */
    override fun onViewBound() {

        val min = Calendar.getInstance()
        min.time = Date(viewModel.minDate)

        val max = Calendar.getInstance()
        max.time = Date(viewModel.maxDate)

        val selected = Calendar.getInstance()
        selected.time = Date(viewModel.selectedDate)

        binding.calendarView.apply {
            state().edit()
                .setMinimumDate(CalendarDay.from(max[Calendar.YEAR], max[Calendar.MONTH] + 1, max[Calendar.DAY_OF_MONTH]))
                .setMaximumDate(CalendarDay.from(min[Calendar.YEAR], min[Calendar.MONTH] + 1, min[Calendar.DAY_OF_MONTH]))
                .commit()

            setSelectedDate(CalendarDay.from(selected[Calendar.YEAR], selected[Calendar.MONTH] + 1, selected[Calendar.DAY_OF_MONTH]))
            // One formatter instance per role, each holding a reference back to this dialog.
            setTitleFormatter(CalendarLabelFormatter(this@BottomCalendar))
            setWeekDayFormatter(CalendarLabelFormatter(this@BottomCalendar))
            setOnDateChangedListener(CalendarLabelFormatter(this@BottomCalendar))
        }
    }

}
