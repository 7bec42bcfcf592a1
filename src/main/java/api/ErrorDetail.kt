package api

import K7.b_2
import java.util.Locale

/**
 * Represents detailed information about an error.
 *
 * @property key The key associated with the error.
 * @property translations An optional list of [Translation] objects providing translations for the error message.
 * @property message An optional message describing the error.
 */
data class ErrorDetail(
    @b_2("key") val key: String,
    @b_2("translations") val translations: List<Translation>? = listOf(),
    @b_2("message") val message: String? = null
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
