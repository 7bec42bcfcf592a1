/*
 * Draws the divider drawable as a band under each visible child of a RecyclerView, spanning the
 * parent's width inside its padding, and by default leaves the last visible child without one.
 */
package com.tormera.ui_utils.decorator

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

/**
 * Divider decoration that draws the divider drawable below each visible child.
 */

class DividerItemDecoration(val context: Context, orientation: Int,
                            private val lastItemHasDivider: Boolean = false) : androidx.recyclerview.widget.DividerItemDecoration(context, orientation) {

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Nothing to draw without a divider drawable
        val d: Drawable = this.drawable ?: return

        val left: Int = parent.paddingLeft
        val right: Int = parent.width - parent.paddingRight
        // With lastItemHasDivider false, 2 stops the loop one child early: with 5 visible
        // children, lastItemNumber is 3 and dividers go under children 0 to 3.
        val tzDiff = if (lastItemHasDivider) 1 else 2
        val lastItemNumber = parent.childCount - tzDiff

        // Returns when no children are laid out, or when there is only one and the last child is
        // excluded.
        if (lastItemNumber < 0) return

        for (i in 0..lastItemNumber) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val top: Int = child.bottom + params.bottomMargin

            d.setBounds(left, top, right, top + d.intrinsicHeight)
            d.draw(c)

        }

    }

}
