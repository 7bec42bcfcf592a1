/*
 * Describes a store read from JSON by Gson, with localized name and remark lists, a sample receipt
 * link and optional flags, and is parcelable for Android. The name lookup needs a translation
 * whose locale equals the given Locale in full, so a language-only Locale such as English will not
 * match an English-US entry. Because the lists are nullable, the lookup also returns an empty
 * string when the name list is null.
 */
package com.weldavik.app.model.receipt

import android.os.Parcelable

import com.tormera.api_utils.model.Translation
import com.google.gson.annotations.SerializedName

import java.util.Locale

import kotlinx.parcelize.Parcelize

@Parcelize
data class TransactionShop(
    @SerializedName("api_store_id") val storeId: Int?,
    @SerializedName("store_name") val nameTranslations: List<Translation>? = listOf(),
    @SerializedName("exists") val exists: Boolean = false,
    @SerializedName("receipt_remark") val remark: List<Translation>? = listOf(),
    @SerializedName("sample_receipt_url") val sampleReceiptUrl: String? = null,
    @SerializedName("has_digital_receipt") val hasDigitalReceipt: Boolean? = null,
    @SerializedName("auto_approve") val isAutoApprove: Boolean? = null,
    @SerializedName("cs_only") val isCsOnly: Boolean? = null
) : Parcelable {
    // Falls back to an empty string when no translation matches the locale
    fun name(locale: Locale): String =
        nameTranslations?.find { it.locale == locale }?.message ?: ""
}
