/*
 * Holds the referrer terms-and-conditions text that Gson reads from the JSON keys, with each of
 * the four sections kept as a list of translations. The class is Parcelable so it can be passed
 * between Android components. Each accessor picks one section's message for the locale it is
 * given.
 */
package com.weldavik.app.model.profile

import android.os.Parcelable
import com.tormera.api_utils.model.Translation
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.util.Locale

@Parcelize
data class ReferrerTncResult(

    @SerializedName("referrer_tnc_header")
    private var headlineTranslation: List<Translation>,

    @SerializedName("referrer_tnc_intro")
    private var introTranslation: List<Translation>,

    @SerializedName("referrer_tnc_title")
    private var titleTranslation: List<Translation>,

    @SerializedName("referrer_tnc_content")
    private var bodyTranslation: List<Translation>
) : Parcelable {

    fun headline(locale: Locale): String {
        // Returns the first entry whose locale equals the requested one, or "" when nothing
        // matches. No fallback language is tried, so callers cannot tell a missing section from an
        // empty one.
        return headlineTranslation.find { it.locale == locale }?.message ?: ""
    }

    fun intro(locale: Locale): String {
        return introTranslation.find { it.locale == locale }?.message ?: ""
    }

    fun title(locale: Locale): String {
        return titleTranslation.find { it.locale == locale }?.message ?: ""
    }

    fun body(locale: Locale): String {
        return bodyTranslation.find { it.locale == locale }?.message ?: ""
    }
}
