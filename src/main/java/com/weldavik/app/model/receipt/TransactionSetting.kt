/*
 * Holds receipt rules read from JSON by Gson: a day window, a recognition percentage, and daily
 * maximum and minimum amounts, each defaulted in the constructor.
 */
package com.weldavik.app.model.receipt

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class TransactionSetting(
    @SerializedName("receipt_within_days") val receiptBeforeDays: Int = 14,
    @SerializedName("receipt_recognition_percentage") val receiptRecognitionGuideline: Float = 0.05f,
    @SerializedName("daily_maximum_amount") val receiptMaxLimit: Double = 5000.0,
    @SerializedName("daily_minimum_amount") val receiptMinLimit: Double = 100.0
) : Parcelable
