/*
 * Gson model for a keyed error whose text resolves by locale from translations, falling back to a
 * plain message.
 */
package com.tormera.api_utils.model

import com.google.gson.annotations.SerializedName
import java.util.Locale

data class Error(
    @SerializedName("key") var key: String,
    @SerializedName("translations") private val translations: List<Translation>? = emptyList(),
    @SerializedName("message") private val message: String? = null,
) {
    /**
     * Locales are compared with equals, so en_US won't match an English-only translation; with no
     * match and no message the result is "".
     */
    fun message(locale: Locale = Locale.ENGLISH): String =
        translations?.find { it.locale == locale }?.message ?: message ?: ""
}
