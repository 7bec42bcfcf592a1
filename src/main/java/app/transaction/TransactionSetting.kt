/*
 * Parcelable receipt rules: the submission window in days, a recognition guideline, and daily
 * amount limits.
 */
package app.transaction

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TransactionSetting(
	@SerializedName("receipt_within_days")
	val receiptBeforeDays: Int,
	@SerializedName("receipt_recognition_percentage")
	val receiptRecognitionGuideline: Float,
	@SerializedName("daily_maximum_amount")
	val receiptMaxLimit: Double,
	@SerializedName("daily_minimum_amount")
	val receiptMinLimit: Double
) : Parcelable {

	/**
	 * No-argument fallback: 7-day window, 0.01 guideline, daily minimum 100 and maximum 5000.
	 */
	constructor() : this(7, .01f, 5000.0, 100.0)
}
