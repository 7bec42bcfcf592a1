/*
 * Holds one receipt transaction read from JSON through Gson names, with its shop, invoice number,
 * optional approval date, amount and image references. It gives back the reason and remark text
 * for a locale, and turns the status string into an ApprovalStatus each time it is read.
 */
package com.weldavik.app.model.receipt

import android.os.Parcelable
import com.tormera.api_utils.model.Translation
import com.google.gson.annotations.SerializedName
import com.weldavik.app.model.enums.ApprovalStatus
import kotlinx.parcelize.Parcelize
import java.util.Date
import java.util.Locale

@Parcelize
data class TransactionRecord (
    @SerializedName("id")
    val id: Int,
    @SerializedName("store")
    val shop: TransactionShop,
    @SerializedName("status")
    private val statusString: String,
    @SerializedName("invoice_number")
    val invoiceNumber: String,
    @SerializedName("approved_on")
    val approvalDate: Date? = null,
    @SerializedName("reason")
    private val reasonTranslations: List<Translation>? = emptyList(),
    @SerializedName("approval_remarks")
    private val remarkTranslations: List<Translation>? = emptyList(),
    @SerializedName("amount")
    val amount: Double? = 0.0,
    @SerializedName("sale_receipt_image")
    val receiptImage: String? = null,
    @SerializedName("e_payment_receipt_image")
    val eReceiptImage: String? = null,
) : Parcelable {
    /**
     * Uses the same exact-locale lookup with an empty-string fallback; the null check still
     * matters because Gson can leave these lists null despite their emptyList defaults.
     */
    fun reason(locale: Locale): String =
        reasonTranslations?.find { it.locale == locale }?.message.orEmpty()

    fun remark(locale: Locale): String =
        remarkTranslations?.find { it.locale == locale }?.message.orEmpty()

    val status: ApprovalStatus
        get() = ApprovalStatus.fromString(statusString)
}
