/*
 * Horizontal ViewPager2 page transformer that slides neighbouring pages toward the centre so the
 * next one peeks in, shrinks pages vertically with distance, and optionally fades them;
 * construction forces horizontal paging with one offscreen page.
 */
package com.tormera.ui_utils.transformer

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class DSPagerTransformer(
    viewPager: ViewPager2,
    private val nextItemVisibleMargin: Float,
    private val currentItemHorizontalMargin: Float,
    private val nextItemAlpha: Float = 1.0f,
    private val scale: Float? = null,
) : ViewPager2.PageTransformer {

    init {
        viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        viewPager.offscreenPageLimit = 1
    }

    override fun transformPage(page: View, position: Float) {

        // Margins are truncated to whole pixels, so at position 1 with 20.7 and 16 the page shifts
        // left by 36.
        page.translationX = -(nextItemVisibleMargin.toCurrentInt + currentItemHorizontalMargin.toCurrentInt) * position
        page.scaleY = scale ?: (1 - 0.1f * abs(position))

        if (nextItemAlpha < 1.0f) {
            page.alpha = if (position <= -1f || position >= 1f) {
                nextItemAlpha
            } else if (position == 0f) {
                1f
            } else {
                // Alpha grows as the page nears the centre, e.g. nextItemAlpha 0.4 at position 0.5
                // gives 0.9.
                nextItemAlpha + 1f - abs(position)
            }
        }
    }

    private val Float.toCurrentInt get() = toInt()
}
