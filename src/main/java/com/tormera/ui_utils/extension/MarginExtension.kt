/*
 * Exposes a view's start, end, top and bottom margins as read-write properties. The getters give 0
 * when the layout params carry no margins. Every setter goes through margin, which changes one
 * side and assigns the params back to the view.
 */
package com.tormera.ui_utils.extension

import android.view.View
import android.view.ViewGroup
import androidx.core.view.MarginLayoutParamsCompat
import com.tormera.ui_utils.enums.MarginDirection

/**
 * Reads the start margin with MarginLayoutParamsCompat.getMarginStart.
 */
var <T : View> T.marginStart: Int
    get() {
        val params = layoutParams
        // Start and end are read through MarginLayoutParamsCompat, so they follow the layout
        // direction rather than fixed left and right.
        return if (params is ViewGroup.MarginLayoutParams) MarginLayoutParamsCompat.getMarginStart(params) else 0
    }
    set(value) = margin(MarginDirection.MARGIN_START, value)


var <T : View> T.marginEnd: Int
    get() {
        val params = layoutParams
        return if (params is ViewGroup.MarginLayoutParams) MarginLayoutParamsCompat.getMarginEnd(params) else 0
    }
    set(value) = margin(MarginDirection.MARGIN_END, value)


var <T : View> T.marginTop: Int
    get() {
        val params = layoutParams as? ViewGroup.MarginLayoutParams
        return params?.topMargin ?: 0
    }
    set(value) = margin(MarginDirection.MARGIN_TOP, value)


var <T : View> T.marginBottom: Int
    get() {
        val params = layoutParams as? ViewGroup.MarginLayoutParams
        return params?.bottomMargin ?: 0
    }
    set(value) = margin(MarginDirection.MARGIN_BOTTOM, value)


inline fun <T : View> T.margin(direction: MarginDirection, value: Int) {
    // A view whose params do not support margins, or that has no params yet, is left unchanged.
    val params = layoutParams as? ViewGroup.MarginLayoutParams
    params?.let {
        // The params are assigned back, not only changed in place, so the view picks up the new
        // margins.
        this.layoutParams = params.apply {
            // setMargins rewrites all four sides, so each side that is not being changed is passed
            // back with its current value.
            setMargins(
                leftMargin,
                if (direction == MarginDirection.MARGIN_TOP) value else topMargin,
                rightMargin,
                if (direction == MarginDirection.MARGIN_BOTTOM) value else bottomMargin
            )
            // Start and end are set as relative margins after setMargins, on top of the left and
            // right values.
            if (direction == MarginDirection.MARGIN_START) MarginLayoutParamsCompat.setMarginStart(this, value)
            if (direction == MarginDirection.MARGIN_END) MarginLayoutParamsCompat.setMarginEnd(this, value)
        }
    }
}
