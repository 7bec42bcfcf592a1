/*
 * Holds one payment method read from JSON through Gson names. It gives back the name and intro
 * text for a locale, and turns the raw type and action strings into enums each time they are read.
 */
package com.weldavik.app.model.receipt

import android.graphics.Bitmap
import android.os.Parcelable
import com.tormera.api_utils.model.Translation
import com.google.gson.annotations.SerializedName
import com.weldavik.app.model.enums.MobileAction
import com.weldavik.app.model.enums.PaymentType
import kotlinx.parcelize.Parcelize
import java.util.Locale

@Parcelize
data class TransactionPaymentMethod(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    private val nameTranslation: List<Translation>? = null,
    @SerializedName("intro")
    private val introTranslation: List<Translation>? = null,
    @SerializedName("type")
    private val paymentTypeString: String,
    @SerializedName("card_images")
    val images: List<String>,
    @SerializedName("mobile_action")
    private val actionString: String,
    @Transient var image: Bitmap? = null
) : Parcelable {

    /**
     * Picks the first translation whose locale equals the given one exactly, or returns an empty
     * string when the list is null or nothing matches, so a language-only locale does not match
     * one that also has a country.
     */
    fun headline(locale: Locale): String =
        nameTranslation?.find { it.locale == locale }?.message.orEmpty()

    fun body(locale: Locale): String =
        introTranslation?.find { it.locale == locale }?.message.orEmpty()

    /**
     * Parsed again on each access and never cached.
     */
    val type: PaymentType
        get() = PaymentType.fromString(paymentTypeString)
    val action: MobileAction
        get() = MobileAction.fromString(actionString)
}
