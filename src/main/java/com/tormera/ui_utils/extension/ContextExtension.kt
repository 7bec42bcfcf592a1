/*
 * Context helpers that resolve colour, dimension and drawable resources, and look up string or
 * plural resources in a chosen locale. The localized lookups copy the current configuration, set
 * the locale on the copy and read from a context built from it. They give an empty string for an
 * id of -1 or for a missing resource.
 */
package com.tormera.ui_utils.extension

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import java.util.Locale

fun Context.color(@ColorRes id: Int) = ContextCompat.getColor(this, id)

/**
 * Returns the dimension already converted to pixels, as a Float.
 */
fun Context.dimen(@DimenRes id: Int) = this.resources.getDimension(id)

fun Context.drawable(@DrawableRes id: Int?): Drawable? {
    // A null id gives null with no resource lookup.
    val drawableId: Int = id ?: return null
    return ContextCompat.getDrawable(this, drawableId)
}

fun Context.localize(desiredLocale: Locale, @StringRes stringId: Int, vararg args: Any): String {
    // An id of -1 is treated as no string at all.
    if (stringId == -1) return ""
    return try {
        val baseConf = resources.configuration
        // Working on a copy leaves this context's own configuration and locale unchanged.
        val conf = Configuration(baseConf)
        conf.setLocale(desiredLocale)
        val localizedContext = createConfigurationContext(conf)
        // Falls back to this context's own locale when no localized resources are available.
        localizedContext?.resources?.getString(stringId, *args) ?: getString(stringId, *args)
    } catch (e: Resources.NotFoundException) {
        ""
    }
}

fun Context.localize(desiredLocale: Locale, pluralId: Int, quantity: Int, vararg args: Any): String {
    if (pluralId == -1) return ""
    return try {
        val baseConf = resources.configuration
        val conf = Configuration(baseConf)
        conf.setLocale(desiredLocale)
        val localizedContext = createConfigurationContext(conf)
        localizedContext?.resources?.getQuantityString(pluralId, quantity, *args)
            ?: getString(pluralId, *args)
    } catch (e: Resources.NotFoundException) {
        ""
    }
}
