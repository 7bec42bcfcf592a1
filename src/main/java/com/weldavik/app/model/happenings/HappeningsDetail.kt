/*
 * Parcelable detail model read by Gson, where the url, share link and title each arrive as lists
 * of per-locale translations. Each accessor scans its list for the first entry whose locale equals
 * the requested one and returns its message, or an empty string when the list is absent or has no
 * match.
 */
package com.weldavik.app.model.happenings

import android.os.Parcelable
import com.tormera.api_utils.model.Translation
import com.google.gson.annotations.SerializedName
import com.weldavik.app.model.enums.HappeningType
import java.util.Locale
import kotlinx.parcelize.Parcelize

@Parcelize
data class HappeningsDetail(
    @SerializedName("url")
    private val urlTranslations: List<Translation> = listOf(),

    @SerializedName("share_link")
    private val shareLinkTranslations: List<Translation>? = null,

    @SerializedName("display_in")
    private val typeString: String? = null,

    @SerializedName("title")
    private val titleTranslations: List<Translation>? = null
): Parcelable {

    /**
     * Matching is by equality, so only the first equal entry counts and later duplicates are
     * ignored.
     */
    fun link(locale: Locale) =
        urlTranslations.firstOrNull { it.locale == locale }?.message ?: ""

    fun shareLink(locale: Locale) =
        shareLinkTranslations?.firstOrNull { it.locale == locale }?.message ?: ""

    /** The title in the given locale, empty when it has none. */
    fun title(locale: Locale) = titleTranslations?.firstOrNull { it.locale == locale }?.message ?: ""

    /**
     * A missing display_in reaches fromValue as an empty string, never null.
     */
    fun getType() =
        HappeningType.fromValue(typeString.orEmpty())

}
