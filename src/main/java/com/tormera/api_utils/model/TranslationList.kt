/*
 * Holds one locale's list of messages from a JSON payload; the locale property parses the stored
 * tag on every read, with no language remapping.
 */
package com.tormera.api_utils.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.util.Locale

@Parcelize
data class TranslationList(
    @SerializedName("locale")
    internal var localeString: String,
    @SerializedName("message")
    var message: List<String>
) : Parcelable {
    val locale: Locale
        get() = Locale.forLanguageTag(localeString)
}
