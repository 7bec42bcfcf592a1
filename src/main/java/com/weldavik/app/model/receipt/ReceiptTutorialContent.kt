/*
 * Holds per-locale image, title and content strings that Gson fills from JSON. Each accessor picks
 * the first translation whose locale equals the given one, and returns an empty string when the
 * list is null or nothing matches.
 */
package com.weldavik.app.model.receipt

import android.os.Parcelable
import com.tormera.api_utils.model.Translation
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.util.Locale

@Parcelize
data class ReceiptTutorialContent(
    @SerializedName("image")
    private val imageList: List<Translation>? = null,
    @SerializedName("title")
    private val titleTranslations: List<Translation>? = null,
    @SerializedName("content")
    private val contentTranslations: List<Translation>? = null
) : Parcelable {

    /**
     * Only an exact locale match counts, and no fallback to another locale is tried.
     */
    fun content(locale: Locale): String {
        return contentTranslations?.firstOrNull {
            it.locale == locale
        }?.message ?: ""
    }

    fun image(locale: Locale): String {
        return imageList?.firstOrNull {
            it.locale == locale
        }?.message ?: ""
    }

    fun title(locale: Locale): String {
        return titleTranslations?.firstOrNull {
            it.locale == locale
        }?.message ?: ""
    }
}
