/*
 * Row models for a payment record list, made of date header rows and payment rows. Car park rows
 * also work out a duration and a time range text from their optional start and end dates.
 */
package com.weldavik.app.model.view

import com.weldavik.app.extension.formatToTime
import com.weldavik.app.model.enums.PointSign
import java.util.Date

sealed class PaymentRecordItem {
    class HeaderItem(val date: Date) : PaymentRecordItem()

    class GeneralPaymentItem(
        val type: String,
        val title: String,
        val content: String,
        val amount: Double,
        val sign: PointSign
    ) : PaymentRecordItem()

    class CarParkPaymentItem(
        val type: String,
        val title: String,
        val content: String,
        val amount: Double,
        val sign: PointSign,
        val startTime: Date? = null,
        val endTime: Date? = null,
        val footer: String? = null
    ) : PaymentRecordItem() {

        /**
         * The gap in milliseconds from start to end, or null unless both are set; 10:00 to 11:30
         * gives 5,400,000.
         */
        val duration: Long?
            get() = if (startTime != null && endTime != null) {
                endTime.time - startTime.time
            } else {
                null
            }

        val time: String?
            get() {
                if (startTime == null && endTime == null) return null
                val sb = StringBuilder()
                startTime?.let {
                    sb.append(it.formatToTime())
                }
                // The separator is added only after a start time has been written, so a row with
                // only an end date shows just the end time.
                if (sb.isNotEmpty()) sb.append(" - ")
                endTime?.let {
                    sb.append(it.formatToTime())
                }
                return sb.toString()
            }
    }
}
