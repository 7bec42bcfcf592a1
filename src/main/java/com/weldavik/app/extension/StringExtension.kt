/*
 * Formats millisecond durations as zero-padded day, hour and minute parts, and formats numbers
 * with comma grouping.
 */
package com.weldavik.app.extension

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.ranges.coerceAtLeast

/**
 * Format the [Long] to duration. e.g. 02d 02h 02m
 */
fun Long.durationFormat(ignoreZero: Boolean = false): String {
    val milliseconds = this
    val minute = (1000 * 60)
    val hour = (1000 * 60 * 60)
    val day = 24 * hour

    // For 90,061,000 ms, d=1, h=1 and m=1, which gives "01d 01h 01m".
    val d = milliseconds / day
    val h = (milliseconds % day) / hour
    val m = (milliseconds % hour) / minute

    return StringBuilder().apply {
        if (d > 0) {
            append("${"%02d".format(d)}d")
        }
        // The space after days does not depend on hours, so 1 day and 5 minutes gives "01d 05m".
        if (isNotEmpty()) {
            append(" ")
        }
        if (h > 0) {
            append("${"%02d".format(h)}h")
        }
        if (isNotEmpty() && h > 0) {
            append(" ")
        }
        // Minutes are always appended; ignoreZero shows at least "01m" when under a minute
        // remains.
        if (ignoreZero) {
            append("${"%02d".format(m.coerceAtLeast(1))}m")
        } else {
            append("${"%02d".format(m)}m")
        }
    }.toString()
}

/**
 * Format the number in string form. e.g. 1,000 / 1,000,000
 */
fun Int.numberFormat(): String {
    // Locale.US symbols keep commas as grouping separators on any device locale.
    return DecimalFormat("#,###", DecimalFormatSymbols(Locale.US)).format(this)
}

/**
 * Format the decimal number in string form. e.g. 1,000 / 1,000,000
 */
fun Double.numberFormat(): String {
    return DecimalFormat("#,###.#", DecimalFormatSymbols(Locale.US)).format(this)
}
