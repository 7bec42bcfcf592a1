/*
 * Parcelable item read by Gson, holding an id, a raw type string, background images both as single
 * values and as per-locale translation lists for single and list layouts, plus a translated
 * headline and link.
 */
package com.weldavik.app.model.home

import android.os.Parcelable
import com.tormera.api_utils.model.Translation
import com.google.gson.annotations.SerializedName
import com.weldavik.app.model.enums.HomeEventType
import kotlinx.parcelize.Parcelize

@Parcelize
data class HomeEvent(
    @SerializedName("id")
    val id: Int,

    @SerializedName("type")
    private val typeString: String? = null,

    @SerializedName("single_background_image")
    val imageForSingle: String? = null,

    @SerializedName("list_background_image")
    val imageForMultiple: String? = null,

    @SerializedName("single_background_image_translation")
    val imagesForSingle: List<Translation>? = null,

    @SerializedName("list_background_image_translation")
    val imagesForMultiple: List<Translation>? = null,

    @SerializedName("title")
    val headline: List<Translation>? = listOf(),

    @SerializedName("link")
    val link: List<Translation>? = listOf()
): Parcelable {

    /**
     * Derived on each read from the private typeString, with no backing field, so it is never
     * parcelled separately.
     */
    val type: HomeEventType
        get() = HomeEventType.fromString(typeString)

}
