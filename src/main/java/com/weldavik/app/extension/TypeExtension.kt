package com.weldavik.app.extension

import com.tormera.api_utils.model.Translation
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.weldavik.app.application.MainApplication
import com.weldavik.app.model.enums.general.LPLanguage

/**
 * Convert a string to json object
 */
inline fun <reified T> String?.fromJson() = try {
    // A null receiver becomes the text "null", which Gson reads as null. Only syntax errors are
    // caught.
    Gson().fromJson(toString(), T::class.java)
} catch (e: JsonSyntaxException) {
    e.printStackTrace()
    null
}

/**
 * Check whether the current value is greater than [value]
 */
infix fun <T> Comparable<T>?.greaterThan(value: T) = (this?.compareTo(value) ?: 0) > 0

/**
 * null check on the list and the list is not empty
 */
@Suppress("UNCHECKED_CAST")
fun <C : List<*>, R> C?.ifListNotEmpty(defaultValue: (C) -> R?): R? {
    // When the list is null or empty, the receiver itself is returned unchanged.
    return if (this !== null && isNotEmpty()) defaultValue(this) else this as R?
}

/**
 * null check on the char sequence and the char sequence is not empty
 */
@Suppress("UNCHECKED_CAST")
fun <C : CharSequence, R> C?.ifNotEmpty(defaultValue: (C) -> R?): R? {
    return if (this !== null && length > 0) defaultValue(this) else this as R?
}

fun List<Translation>?.hasContent() = localize().hasContent()

fun String?.hasContent() = if (this == null || isEmpty()) null else this
fun <T> Collection<T>?.hasContent(): Collection<T>? = if (this != null && isNotEmpty()) this else null

/**
 * Gives "" when no translation matches the current locale, so hasContent() then returns null.
 */
fun List<Translation>?.localize(): String = this?.find { MainApplication.currentLocale?.let(LPLanguage::fromLocale) == LPLanguage.fromLocale(it.locale) }?.message ?: ""

/**
 * move an item to a new index in the list.
 */
fun <T> MutableList<T>.move(item: T, newIndex: Int) {
    val oldIndex = indexOf(item)
    // Only the first occurrence is moved. An absent item leaves the list unchanged.
    if (oldIndex < 0) return

    removeAt(oldIndex)
    add(newIndex, item)
}

/**
 * [Translation] Util method to translation a string to a list of [Translation]
 */
fun createTranslation(text: String): List<Translation> {
    return listOf(
            Translation("en", text),
            Translation("zh-cn", text),
            Translation("zh-hk", text)
    )
}

/**
 * Move a list item from an index to another index
 */
fun <T> MutableList<T>.moveAt(oldIndex : Int, newIndex: Int) {
    try {
        val item = get(oldIndex)
        if (newIndex !in 0..size) return
        removeAt(oldIndex)
        return when {
            // Moving forward inserts at newIndex-1 because the removal shifted later items left.
            // For example, [a,b,c,d] with moveAt(0,3) gives [b,c,a,d].
            oldIndex >= newIndex -> add(newIndex, item)
            else -> add(newIndex-1, item)
        }
    }catch (error: IndexOutOfBoundsException) {
        // invalid indexes are ignored
    }
}
