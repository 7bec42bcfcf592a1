package com.weldavik.app.widget.base

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * A footer bar at the bottom of a screen that slides down out of sight and back up. Each change
 * reports the height that the footer now covers (0 when it is out of sight), so the screen can pad
 * its content above it.
 */
class FooterLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    /** Slides the footer up into sight when expanded is true, else down out of sight. */
    fun setExpanded(expanded: Boolean, onHeightChanged: ((Float) -> Unit)?) {
        if (expanded) show(true, onHeightChanged) else hide(true, onHeightChanged)
    }

    fun setVisible(visible: Boolean, onHeightChanged: ((Float) -> Unit)?) {
        setExpanded(visible, onHeightChanged)
    }

    fun show(animated: Boolean, onHeightChanged: ((Float) -> Unit)?) {
        visibility = VISIBLE
        post { slide(0f, animated) }
        // Before the first layout the height is not yet measured: report it once it is.
        post { onHeightChanged?.invoke(height.toFloat()) }
    }

    fun hide(animated: Boolean, onHeightChanged: ((Float) -> Unit)?) {
        post { slide(height.toFloat(), animated) }
        onHeightChanged?.invoke(0f)
    }

    private fun slide(translation: Float, animated: Boolean) {
        animate().cancel()
        if (animated) animate().translationY(translation) else translationY = translation
    }
}
