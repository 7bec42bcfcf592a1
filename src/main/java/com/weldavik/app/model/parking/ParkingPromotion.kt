/*
 * Holds a parking promotion that Gson fills from JSON and Parcelize lets Android components pass
 * around; title, intro and location arrive as translation lists and are read one locale at a time.
 */
package com.weldavik.app.model.parking

import android.os.Parcelable
import com.tormera.api_utils.model.Translation
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.util.Locale

@Parcelize
data class ParkingPromotion(
    @SerializedName("id") val id: Int,
    @SerializedName("title") private val titleTranslations: List<Translation>? = null,
    @SerializedName("intro") private val introTranslations: List<Translation>? = null,
    @SerializedName("location") private val locationTranslations: List<Translation>? = null,
    @SerializedName("cover_image") val image: String? = null,
) : Parcelable {

    /**
     * Returns the message of the first translation whose locale equals the argument, or an empty
     * string when the list is null or has no match; title and location work the same way.
     */
    fun intro(locale: Locale) =
        introTranslations?.firstOrNull { it.locale == locale }?.message ?: ""

    fun location(locale: Locale) =
        locationTranslations?.firstOrNull { it.locale == locale }?.message ?: ""

    fun title(locale: Locale) =
        titleTranslations?.firstOrNull { it.locale == locale }?.message ?: ""

}
