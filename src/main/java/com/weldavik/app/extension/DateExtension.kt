/*
 * Turns dates into display strings and does simple calendar arithmetic on them. Every formatter
 * funnels into the nullable Date.format, and the date patterns come from string resources, so
 * changing a pattern means changing the resource. The day and month helpers copy the date into a
 * fresh Calendar in the device's default time zone, adjust it and return a new Date, leaving the
 * receiver unchanged. isToday and isYesterday compare values truncated by startOfDay.
 */
package com.weldavik.app.extension

import android.content.Context
import com.weldavik.app.R
import org.threeten.bp.Duration
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

// Format
fun Date?.format(format: String, locale: Locale): String {
    // A new formatter is built on each call, so no SimpleDateFormat instance is shared; a null
    // receiver formats the current time.
    val formatter = SimpleDateFormat(format, locale)
    return formatter.format(this ?: Date())
}

fun Date.formatToDate(context: Context, excludeDay: Boolean = false): String {
    val format = if (!excludeDay) {
        context.getString(R.string.unit_date_format_ymd)
    } else {
        context.getString(R.string.unit_date_format_ym)
    }
    return this.format(format, Locale.ENGLISH)
}

fun Date.formatToDateTime(context: Context): String {
    return format(context.getString(R.string.unit_date_format_ymdhm), Locale.ENGLISH)
}

fun Date.formatToRelativeTime(context: Context): String {
    // Minutes are truncated before dividing, so 90 minutes ahead gives 1.5 hours, while a past
    // date gives a negative value and ends in the end-soon label.
    val hoursDiff = Duration.ofMillis(
        this.time - Date().time
    ).toMinutes().toDouble() / 60
    return if (hoursDiff > 24) {
        val numberOfDays = hoursDiff / 24
        // 30 hours ahead gives 1.25 days, floored to 1 plus 1, so 2 days left; exactly 24 hours
        // stays in the hour branch and shows 24 hours.
        val resultDays = Math.floor(numberOfDays).toInt() + 1
        if (resultDays > 1) {
            context.getString(R.string.lbl_day_left_plural, resultDays.toString())
        } else {
            context.getString(R.string.lbl_day_left, resultDays.toString())
        }
    } else {
        val intHour = Math.floor(hoursDiff).toInt()
        if (intHour > 1) {
            context.getString(R.string.lbl_hour_left_plural, intHour.toString())
        } else if (intHour == 1) {
            context.getString(R.string.lbl_hour_left, intHour.toString())
        } else {
            context.getString(R.string.lbl_end_soon)
        }
    }
}

fun Date.formatToTime(): String {
    return format("HH:mm", Locale.ENGLISH)
}

// Calculation
fun Date.isToday(): Boolean {
    return Date().startOfDay() == this.startOfDay()
}

fun Date.isYesterday(): Boolean {
    return Date().startOfDay().minisDay(1) == this.startOfDay()
}

fun Date.minisDay(day: Int): Date {
    val cal = Calendar.getInstance()
    cal.time = this
    cal.add(Calendar.DATE, -day)
    return cal.time
}

fun Date.minisMonth(month: Int): Date {
    val cal = Calendar.getInstance()
    cal.time = this
    cal.add(Calendar.MONTH, -month)
    return cal.time
}

fun Date.startOfDay(): Date {
    return Calendar.getInstance().apply {
        time = this@startOfDay
    }.startOfDay().time
}

fun Date.startDayOfMonth(): Date {
    return Calendar.getInstance().apply {
        time = this@startDayOfMonth
    }.startDayOfMonth().time
}

private fun Calendar.startDayOfMonth() = apply() {
    set(Calendar.DATE, getActualMinimum(Calendar.DATE))
}

private fun Calendar.startOfDay() = apply {
    set(Calendar.HOUR_OF_DAY, getActualMinimum(Calendar.HOUR_OF_DAY))
    set(Calendar.MINUTE, getActualMinimum(Calendar.MINUTE))
    set(Calendar.SECOND, getActualMinimum(Calendar.SECOND))
    set(Calendar.MILLISECOND, getActualMinimum(Calendar.MILLISECOND))
}
