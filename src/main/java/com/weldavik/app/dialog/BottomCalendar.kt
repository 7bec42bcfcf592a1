/*
 * Shows a bottom-sheet month calendar limited to the min and max millisecond dates from its
 * navigation arguments, with the given date already selected. Picking a day turns the CalendarDay
 * back into a Date through toDate, posts it through AppDialog under the caller's requestKey and
 * closes the sheet, so the caller gets one result per pick.
 */
package com.weldavik.app.dialog

import androidx.navigation.fragment.navArgs
import app.dialog.base.BaseBottomSheetDialog
import com.weldavik.app.databinding.DialogCalendarBinding
import com.prolificinteractive.materialcalendarview.CalendarDay
import app.dialogs.BottomCalendarArgs
import app.dialogs.CalendarLabelFormatter
import com.tormera.ui_utils.manager.ILocaleManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import androidx.navigation.fragment.findNavController
import results.AppDialog
import java.util.Calendar
import java.util.Date

class BottomCalendar : BaseBottomSheetDialog<DialogCalendarBinding>(), KoinComponent {

    private val viewModel by navArgs<BottomCalendarArgs>()

    val strings by inject<ILocaleManager>()

    companion object {
        // CalendarDay months are 0-based, as Calendar months are
        @JvmStatic
        fun toDate(day: CalendarDay?): Date? {
            // A null day gives null. Otherwise only the year, month and day are written onto the
            // current instant, so the hour, minute, second and millisecond come from the moment of
            // the call.
            return day?.let {
                val calendar = Calendar.getInstance()
                calendar.set(Calendar.YEAR, it.year)
                calendar.set(Calendar.MONTH, it.month)
                calendar.set(Calendar.DAY_OF_MONTH, it.day)
                return@let calendar.time
            }
        }
    }

    /**
     * Each nav-arg date is a millisecond value; CalendarDay takes the Calendar as it is. The picked
     * day is posted under the caller's requestKey.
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
                .setMinimumDate(CalendarDay.from(min))
                .setMaximumDate(CalendarDay.from(max))
                .commit()

            setSelectedDate(CalendarDay.from(selected))
            setTitleFormatter(CalendarLabelFormatter(this@BottomCalendar))
            setWeekDayFormatter(CalendarLabelFormatter(this@BottomCalendar))
            // Every date change the view reports posts the result and closes the sheet at once,
            // with no separate confirm step.
            setOnDateChangedListener { _, day, _ -> AppDialog.setDialogResult(findNavController(), viewModel.requestKey, toDate(day)); dismiss() }
        }
    }

}
