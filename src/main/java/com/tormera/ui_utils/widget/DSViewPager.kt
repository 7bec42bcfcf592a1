/*
 * ViewPager whose height wraps its tallest child: each child is measured with unbounded height,
 * the largest result is kept, and the pager is measured again at exactly that height.
 */
package com.tormera.ui_utils.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.max

/**
 * [ViewPager] util for calculate [android.view.View.measure]
 */
open class DSViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewPager(context, attrs) {

    final override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
    ) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var height = 0
        for (i in 0 until childCount) {
            val child: View = getChildAt(i)
            // An unspecified height lets each child report its natural height regardless of the
            // pager's own height limit.
            child.measure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(
                    0,
                    MeasureSpec.UNSPECIFIED
                )
            )
            height = max(height, child.measuredHeight)
        }

        // A zero result, for example with no children, keeps the caller's original height spec.
        if (height > 0) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
