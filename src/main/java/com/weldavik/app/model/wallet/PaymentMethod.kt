/*
 * Parcelable stored payment method mapped from JSON. Its raw brand, type and expiry strings stay
 * private and are exposed only through getters that recompute on every access.
 */
package com.weldavik.app.model.wallet

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.weldavik.app.extension.format
import com.weldavik.app.model.enums.PaymentType

import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentMethod(
    @SerializedName("token_id") val id: Int? = null,
    @SerializedName("card_brand") private val brandString: String? = null,
    @SerializedName("payment_type") private val typeString: String? = null,
    @SerializedName("masked_number") val maskedNumber: String? = null,
    @SerializedName("expiry_date") private val expiredDateRef: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("default") val isDefault: Boolean? = false
) : Parcelable {
    val expiryDate: String
        get() {
            var expiredDate = expiredDateRef
            if (expiredDate != null && expiredDate.isNotEmpty()) {
                // Parses with pattern "yyyymm" in the English locale. SimpleDateFormat.parse
                // throws ParseException on unparseable text, and this getter does not catch it.
                val input = SimpleDateFormat("yyyymm", Locale.ENGLISH)
                val date = input.parse(expiredDate)
                expiredDate = date.format("mm/yyyy", Locale.ENGLISH)
            }
            // A null or empty expiry gives an empty string; otherwise the getter returns the
            // reformatted text.
            return expiredDate ?: ""
        }

    val type: PaymentType
        get() {
            val type = PaymentType.fromString(typeString)
            // A payment_type resolving to APPLE_PAY or GOOGLE_PAY wins; any other result falls
            // back to resolving the card brand with the same lookup.
            return if (type == PaymentType.APPLE_PAY || type == PaymentType.GOOGLE_PAY) type
            else PaymentType.fromString(brandString)
        }
}
