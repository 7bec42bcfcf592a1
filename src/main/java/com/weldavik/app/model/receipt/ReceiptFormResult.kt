/*
 * Holds the payment methods, settings, stores and today's submitted total for a receipt form, read
 * by Gson and Parcelable.
 */
package com.weldavik.app.model.receipt

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

/**
 * stores is nullable though it defaults to empty, so readers must handle null as well as an empty
 * list.
 */
@Parcelize
data class ReceiptFormResult(
    @SerializedName("payment_methods") val methods: List<TransactionPaymentMethod> = emptyList(),
    @SerializedName("settings") val settings: TransactionSetting? = null,
    @SerializedName("store") val stores: List<TransactionShop>? = emptyList(),
    @SerializedName("today_submitted_amount") val todaySubmitAmount: Double = 0.0
): Parcelable
