/*
 * Holds daily minimum and maximum amounts and today's submitted total from a Gson-parsed reply, as
 * a Parcelable.
 */
package com.weldavik.app.model.receipt

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

/**
 * Each field defaults to 0.0, so a call with no arguments gives all zeros.
 */
@Parcelize
data class AddTransactionResult(
    @SerializedName("daily_maximum_amount") val receiptMaxLimit: Double = 0.0,
    @SerializedName("daily_minimum_amount") val receiptMinLimit: Double = 0.0,
    @SerializedName("today_submitted_amount") val todaySubmitAmount: Double = 0.0
): Parcelable
