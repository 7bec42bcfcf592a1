/*
 * Holds one badge log entry, parsed by Gson from the JSON keys type, title, content, info and
 * extra_label, and passed between Android components as a Parcelable. The raw fields stay private,
 * so callers read text through the per-locale accessors. Each accessor picks the first translation
 * whose locale equals the given one and returns an empty string when none matches.
 */
package com.weldavik.app.model.badges

import android.os.Parcelable
import com.tormera.api_utils.model.Translation
import com.google.gson.annotations.SerializedName
import com.weldavik.app.model.enums.badges.BadgeLogType
import java.util.Locale
import kotlinx.parcelize.Parcelize

@Parcelize
data class BadgeLog(
    @SerializedName("type")
    private val typeString: String? = null,

    @SerializedName("title")
    private val headlineTranslation: List<Translation>? = null,

    @SerializedName("content")
    private val bodyTranslation: List<Translation>? = null,

    @SerializedName("info")
    private val infoTranslation: List<Translation>? = null,

    @SerializedName("extra_label")
    val extraLabel: String? = null
): Parcelable {
    /**
     * Converted anew from the raw type string on every read.
     */
    val type get() = BadgeLogType.fromString(typeString)

    fun headline(locale: Locale): String {
        return headlineTranslation?.firstOrNull { it.locale == locale }?.message ?: ""
    }

    fun body(locale: Locale): String {
        return bodyTranslation?.firstOrNull { it.locale == locale }?.message ?: ""
    }

    fun info(locale: Locale): String {
        return infoTranslation?.firstOrNull { it.locale == locale }?.message ?: ""
    }
}
