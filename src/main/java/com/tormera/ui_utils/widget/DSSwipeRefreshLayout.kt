/*
 * SwipeRefreshLayout that stops intercepting a gesture once the finger has moved sideways beyond
 * the system touch slop, leaving horizontal drags to child views, while vertical pulls still go
 * through the normal refresh handling.
 */
package com.tormera.ui_utils.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.math.abs

open class DSSwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SwipeRefreshLayout(context, attrs) {

    private var touchSlop = 0
    private var prevX = 0f

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    @SuppressLint("Recycle")
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> prevX = MotionEvent.obtain(event).x
            MotionEvent.ACTION_MOVE -> {
                // Only the horizontal distance from the down point counts, so vertical drift never
                // cancels; returning false lets this move reach the children.
                if (abs(event.x - prevX) > touchSlop) {
                    return false
                }
            }
        }
        return super.onInterceptTouchEvent(event)
    }
}
