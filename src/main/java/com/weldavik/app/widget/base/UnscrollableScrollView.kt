/*
 * A ScrollView that neither intercepts nor consumes touch events, so dragging never scrolls it and
 * touches go to other views.
 */
package com.weldavik.app.widget.base

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

class UnscrollableScrollView(context: Context, attrs: AttributeSet?) :
    ScrollView(context, attrs, 0) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return false
    }
}
