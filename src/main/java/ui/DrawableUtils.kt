package ui

import android.graphics.drawable.Drawable
import android.widget.TextView

/** Compound-drawable helpers for DSTextView. */
object DrawableUtils {
    /** Shows [drawable] at the start of [view] with its intrinsic bounds, as on a single line. */
    @JvmStatic
    fun setStartDrawable(view: TextView, drawable: Drawable) {
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
    }
}
