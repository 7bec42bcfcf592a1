/*
 * Carries one receipt recognition result, with Gson's SerializedName annotations mapping
 * snake_case JSON keys onto these properties.
 */
package com.weldavik.app.model.receipt

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Every property but logId is nullable, so shop, date, amount and receipt number can each be null.
 */
data class OCRResult(
    @SerializedName("log_id")
    val logId: Int,
    @SerializedName("transaction_shop")
    val transactionShop: TransactionShop?,
    @SerializedName("transaction_date")
    val transactionDate: Date?,
    @SerializedName("transaction_amount")
    val transactionAmount: Double?,
    @SerializedName("receipt_number")
    val receiptNumber: String?
)
