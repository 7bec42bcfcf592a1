package com.weldavik.app.model.enums.general

import java.util.Locale

/**
 * The three languages the app offers, each with the locale it applies.
 */
enum class LPLanguage(val locale: Locale) {
    TRADITIONAL_CHINESE(Locale.TRADITIONAL_CHINESE),
    SIMPLIFIED_CHINESE(Locale.SIMPLIFIED_CHINESE),
    ENGLISH(Locale.ENGLISH);

    companion object {
        /**
         * Chinese written in Traditional script (Taiwan, Hong Kong, Macau or Hant) is
         * TRADITIONAL_CHINESE, other Chinese is SIMPLIFIED_CHINESE, and every other language is
         * ENGLISH.
         */
        fun fromLocale(locale: Locale): LPLanguage = when {
            locale.language != Locale.CHINESE.language -> ENGLISH
            locale.script == "Hant" || locale.country in listOf("TW", "HK", "MO") -> TRADITIONAL_CHINESE
            else -> SIMPLIFIED_CHINESE
        }
    }
}
