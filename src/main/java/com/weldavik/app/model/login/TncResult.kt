/*
 * Keeps three private Gson-parsed translation lists and exposes them only through locale lookups,
 * each returning the message of the first entry whose locale equals the one given.
 */
package com.weldavik.app.model.login

import com.tormera.api_utils.model.Translation
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import android.os.Parcelable
import java.util.Locale

@Parcelize
data class TncResult(
    @SerializedName(value = "translations")
    private var translation: List<Translation>,
    @SerializedName(value = "title")
    private var titleTranslation: List<Translation>,
    @SerializedName(value = "body")
    private var bodyTranslation: List<Translation>
) : Parcelable {
    fun body(locale: Locale): String {
        // Matching uses exact Locale equality, so en_US does not match an en entry; when nothing
        // matches the result is an empty string.
        return bodyTranslation.firstOrNull { it.locale == locale }?.message ?: ""
    }

    fun content(locale: Locale): String {
        // Reads the list under the translations key, which is separate from the title and body
        // lists.
        return translation.firstOrNull { it.locale == locale }?.message ?: ""
    }

    fun title(locale: Locale): String {
        return titleTranslation.firstOrNull { it.locale == locale }?.message ?: ""
    }
}
