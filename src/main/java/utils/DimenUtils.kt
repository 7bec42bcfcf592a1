package utils

import android.content.Context
import android.graphics.drawable.Drawable
import com.tormera.ui_utils.extension.dimen
import com.tormera.ui_utils.extension.drawable
import com.tormera.ui_utils.extension.localize
import java.util.Locale

/**
 * Static lookups of a context's dimensions, drawables and localized strings, for the callers that
 * name them this way; the work is done by com.tormera.ui_utils.extension's Context extensions.
 */
object DimenUtils {

    @JvmStatic
    fun getDimension(context: Context, id: Int): Float = context.dimen(id)

    @JvmStatic
    fun dimen(context: Context, id: Int): Float = context.dimen(id)

    @JvmStatic
    fun dimension(context: Context, id: Int): Float = context.dimen(id)

    @JvmStatic
    fun getDimen(context: Context, id: Int): Float = context.dimen(id)

    @JvmStatic
    fun getDimenPixels(context: Context, id: Int): Int = context.resources.getDimensionPixelSize(id)

    @JvmStatic
    fun getDrawable(context: Context, id: Int?): Drawable? = context.drawable(id)

    /** The string in the given locale, formatted with args. */
    @JvmStatic
    @JvmOverloads
    fun getString(context: Context, locale: Locale, id: Int, args: Array<out Any?> = emptyArray()): String =
        context.localize(locale, id, *args.map { it ?: "null" }.toTypedArray())

    @JvmStatic
    @JvmOverloads
    fun localizedString(context: Context, locale: Locale, id: Int, args: Array<out Any?> = emptyArray()): String =
        getString(context, locale, id, args)

    @JvmStatic
    @JvmOverloads
    fun getLocalizedString(context: Context, locale: Locale, id: Int, args: Array<out Any?> = emptyArray()): String =
        getString(context, locale, id, args)
}
