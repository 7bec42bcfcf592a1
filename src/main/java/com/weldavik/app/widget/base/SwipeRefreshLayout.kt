/*
 * A refresh layout tinted with the brand color. It stops intercepting a gesture once it moves
 * sideways past the touch slop, leaving horizontal drags to child views.
 */
package com.weldavik.app.widget.base

import app.colors.ColorsProvider
import org.koin.core.context.GlobalContext
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import kotlin.math.abs

class SwipeRefreshLayout(context: Context, attrs: AttributeSet?): androidx.swiperefreshlayout.widget.SwipeRefreshLayout(context, attrs), KoinComponent {

    val touchSlop: Int

    var downX = 0f
        private set

    private val colorProvider: ColorsProvider by inject()

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop

        if(!isInEditMode) {
            setColorSchemeColors(colorProvider.brand)
        }
    }

    // Horizontal moves beyond the touch slop are not intercepted.
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> downX = MotionEvent.obtain(event).x
            MotionEvent.ACTION_MOVE -> {
                // Example: with a slop of 16px, a down at x=100 and a move to x=120, the distance
                // 20 exceeds 16, so the child keeps the move. Smaller moves still reach the
                // refresh logic.
                if (abs(event.x - downX) > touchSlop) {
                    return false
                }
            }
        }
        return super.onInterceptTouchEvent(event)
    }

    override fun getKoin(): Koin = GlobalContext.get()
}
