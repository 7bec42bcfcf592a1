/*
 * Draws one theme-supplied divider drawable beneath the children of a RecyclerView, with a flag
 * deciding whether the last laid-out child also gets one. The constructor reads the drawable and
 * checks the orientation once. Each draw pass then reuses that one drawable, moving its bounds to
 * each child before drawing.
 */
package app.divider

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Rect
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.q_2

class DividerDecoration(context: Context, orientation: Int, val drawLastItem: Boolean) :
    q_2() {

    init {
        Rect()
        val a: TypedArray = context.obtainStyledAttributes(q_2.c)
        this.a = a.getDrawable(0)
        if (this.a == null) {
            Log.w("DividerItem", "@android:attr/listDivider was not set in the theme used for " +
                    "this DividerItemDecoration. Please set that attribute all call setDrawable()")
        }
        // Recycled before the orientation check, so a rejected orientation does not leave the
        // TypedArray unreleased.
        a.recycle()
        require(!(orientation != LinearLayoutManager.HORIZONTAL && orientation != LinearLayoutManager.VERTICAL)) { "Invalid orientation. It should be either HORIZONTAL or VERTICAL" }
        b = orientation
    }

    override fun d(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left: Int
        val right: Int
        if (this.a == null) {
            return
        }
        left = parent.paddingLeft
        right = parent.width - parent.paddingRight
        // With 4 children, true gives 3 and false gives 2, so in the false case children 0..2 get
        // dividers and child 3 does not; with no children the range is empty.
        val lastChildIndex = if (drawLastItem) {
            // Display the divider below the last item
            parent.childCount - 1
        } else {
            // Hide the divider below the last item
            parent.childCount - 2
        }
        for (i in 0..lastChildIndex) {
            val child: View = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The strip starts below the child's bottom margin, is as tall as the drawable's
            // intrinsic height and spans the padded width.
            val top: Int = child.bottom + params.bottomMargin
            val bottom: Int = top + a!!.intrinsicHeight
            a!!.setBounds(left, top, right, bottom)
            a!!.draw(c)
        }
    }
}
