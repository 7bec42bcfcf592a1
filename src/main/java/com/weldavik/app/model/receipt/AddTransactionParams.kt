/*
 * Carries one transaction to submit, mapped by Gson to snake_case JSON keys and Parcelable for
 * passing between Android components.
 */
package com.weldavik.app.model.receipt

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

/**
 * No field has a default, so callers must supply all six values.
 */
@Parcelize
data class AddTransactionParams(
    @SerializedName("store_id") val storeId: String,
    @SerializedName("sales_date") val salesDate: String, // 佢叫sales_date
    @SerializedName("invoice_number") val invoiceNumber: String,
    @SerializedName("transaction_amount") val amount: Double,
    @SerializedName("payment_method") val method: String,
    @SerializedName("accuracy") val accuracy: Float
): Parcelable
