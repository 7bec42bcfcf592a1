/*
 * Base for items with an id and translations; title returns the exact-locale translation, falling
 * back to the id.
 */
package com.tormera.api_utils.model

import java.util.Locale

abstract class BaseTranslationData(
    open val id: String,
    open val translations: List<Translation> = emptyList()
) {
    fun title(locale: Locale): String =
        translations.find { it.locale == locale }?.message ?: id
}
