// Stand-in for the shadow card view of the SCardView library, which no registry serves: a frame
// whose background is a rounded rectangle drawn with an inner and an outer stroke colour.
package com.meetsl.scardview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout

open class SCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val roundRectDrawable = RoundRectDrawable(resources.displayMetrics.density)

    init {
        background = roundRectDrawable
    }

    /** The outer stroke is drawn along the bounds, the inner one a stroke's width inside it. */
    class RoundRectDrawable(private val density: Float) : Drawable() {
        var innerStrokeColor: Int = Color.TRANSPARENT
        var outerStrokeColor: Int = Color.TRANSPARENT
        var radius: Float = 8 * density
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 2 * density }

        override fun draw(canvas: Canvas) {
            val half = paint.strokeWidth / 2
            val rect = RectF(bounds).apply { inset(half, half) }
            for (color in intArrayOf(outerStrokeColor, innerStrokeColor)) {
                paint.color = color
                canvas.drawRoundRect(rect, radius, radius, paint)
                rect.inset(paint.strokeWidth, paint.strokeWidth)
            }
        }

        override fun setAlpha(alpha: Int) { paint.alpha = alpha }
        override fun setColorFilter(colorFilter: ColorFilter?) { paint.colorFilter = colorFilter }
        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }
}
