/*
 * Holds queue and session settings parsed from JSON through the Gson key names and passed between
 * Android components as a Parcelable, with durations exposed in milliseconds.
 */
package com.weldavik.app.model.general

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import android.os.Parcelable
import java.util.Date

/**
 * sessionStartAt has no key annotation, so Gson matches it by its own name, and it is the only
 * property that can be reassigned.
 */
@Parcelize
data class AppQueue(
    @SerializedName("queue_domain") val url: String,
    @SerializedName("queue_enable") val enabled: Boolean = false,
    @SerializedName("queue_session_enable") val sessionEnabled: Boolean = false,
    @SerializedName("queue_session_timeout") private val sessionDurationInSec: Long = 0,
    @SerializedName("queue_alert_interval") private val sessionAlertDurationInMin: Long = 0,
    @SerializedName("queue_token") val token: String? = null,
    @SerializedName("queue_passcode") val passcode: Int? = null,
    var sessionStartAt: Date? = null
) : Parcelable {

    /**
     * Converts minutes to milliseconds, so 5 gives 5 * 1000 * 60 = 300000.
     */
    val sessionAlertDuration: Long
        get() = sessionAlertDurationInMin * 1000 * 60

    /**
     * Converts seconds to milliseconds, so 90 gives 90000 and the default 0 stays 0.
     */
    val sessionDuration: Long
        get() = sessionDurationInSec * 1000
}
