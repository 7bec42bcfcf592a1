/*
 * Lookup and formatting helpers over translation lists, matching entries by their parsed locale.
 */
@file:JvmName("TypeAliasKt")

package com.tormera.api_utils.model

import java.util.Locale

/**
 * Falls back to the entry whose raw tag is exactly "en"; null when neither lookup finds an entry.
 */
fun List<Translation>.title(locale: Locale) =
    firstOrNull { it.locale == locale }?.message
        ?: firstOrNull { it.localeString == "en" }?.message

fun List<Translation>.contains(message: String) =
    any { it.message?.contains(message)?:false }

fun List<Translation>.formatMessage(message: String) : List<Translation> {
    return this.map { Translation(it.localeString, String.format(message, it.message)) }
}
@JvmName("titleList")
fun List<TranslationList>.title(locale: Locale) =
    firstOrNull { it.locale == locale }?.message
