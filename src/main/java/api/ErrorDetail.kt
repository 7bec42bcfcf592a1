package api

import com.google.gson.annotations.SerializedName
import java.util.Locale

/**
 * Represents detailed information about an error.
 *
 * @property key The key associated with the error.
 * @property translations An optional list of [Translation] objects providing translations for the error message.
 * @property message An optional message describing the error.
 */
data class ErrorDetail(
    @SerializedName("key") val key: String,
    @SerializedName("translations") val translations: List<Translation>? = listOf(),
    @SerializedName("message") val message: String? = null
) {
    /**
     * Locale match is exact, so en does not match en-US; without a match, falls back to message,
     * then empty string.
     */
    fun getLocalizedMessage(locale: Locale) = translations
        ?.find { it.locale == locale }
        ?.message ?: message.orEmpty()

    override fun toString() = "Error(key=$key, translations=$translations, message=$message)"
}
