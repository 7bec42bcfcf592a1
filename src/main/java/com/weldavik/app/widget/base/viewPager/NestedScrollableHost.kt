package com.weldavik.app.widget.base.viewPager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue
import kotlin.math.sign

/**
 * Layout to wrap a scrollable component inside a ViewPager2, so that a nested scrollable element
 * that scrolls in the same direction as the ViewPager2 can still be scrolled. The scrollable
 * element needs to be the immediate child of this host layout.
 */
class NestedScrollableHost @JvmOverloads constructor(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * This is the distance in pixels a finger must travel before a move counts as a drag.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f

    private val child: View?
        get() = if (childCount > 0) getChildAt(0) else null

    /**
     * Walks up the ancestors to the nearest ViewPager2. If there is none, touch handling falls
     * through to super unchanged.
     */
    private val parentViewPager: ViewPager2?
        get() {
            var view: View? = parent as? View
            while (view != null && view !is ViewPager2) {
                view = view.parent as? View
            }
            return view as? ViewPager2
        }

    /**
     * The delta sign is flipped because a finger moving right scrolls content toward the start.
     * For example, delta 10f checks direction -1. Orientation 0 means horizontal and 1 means
     * vertical. Any other value throws.
     */
    private fun canChildScroll(orientation: Int, delta: Float): Boolean {
        val direction = -delta.sign.toInt()
        return when (orientation) {
            0 -> child?.canScrollHorizontally(direction) ?: false
            1 -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        parentViewPager?.run {
            val orientation = orientation

            // Early return if child can't scroll in same direction as parent
            if (!canChildScroll(orientation, -1f) && !canChildScroll(orientation, 1f)) {
                return@run
            }

            // Every gesture starts with parents disallowed from intercepting. Later moves may give
            // the gesture back to them.
            if (e.action == MotionEvent.ACTION_DOWN) {
                // Save initial coordinates
                downX = e.x
                downY = e.y
                // Disallow parent to intercept touch events.
                this@NestedScrollableHost.parent.requestDisallowInterceptTouchEvent(true)
            } else if (e.action == MotionEvent.ACTION_MOVE) {
                val dx = e.x - downX
                val dy = e.y - downY
                val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

                // Movement along the pager's orientation is weighted by half
                val scaledDx = dx.absoluteValue * if (isVpHorizontal) .5f else 1f
                val scaledDy = dy.absoluteValue * if (isVpHorizontal) 1f else .5f

                // Below the slop nothing changes, and the block set on ACTION_DOWN stays in place.
                if (scaledDx > touchSlop || scaledDy > touchSlop) {
                    // This is true for a vertical drag on a horizontal pager, or a horizontal drag
                    // on a vertical pager.
                    if (isVpHorizontal == (scaledDy > scaledDx)) {
                        // Gesture is perpendicular, allow all parents to intercept
                        this@NestedScrollableHost.parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        // Gesture is parallel, query child if movement in that direction is possible
                        if (canChildScroll(orientation, if (isVpHorizontal) dx else dy)) {
                            // Child can scroll, disallow all parents to intercept
                            this@NestedScrollableHost.parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            // Child cannot scroll, allow all parents to intercept
                            this@NestedScrollableHost.parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }
        }

        // The host never takes the touch events itself. It only steers its parents through
        // requestDisallowInterceptTouchEvent.
        return super.onInterceptTouchEvent(e)
    }
}
