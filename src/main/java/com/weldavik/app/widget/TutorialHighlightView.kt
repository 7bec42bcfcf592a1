package com.weldavik.app.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The app tutorial's overlay: dims the screen around one highlighted rectangle, the bounds of the
 * step's target view (or a given rect), grown by the given paddings. Nothing is drawn while no
 * rectangle is set.
 */
class TutorialHighlightView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val scrimPaint = Paint().apply { color = Color.argb(170, 0, 0, 0) }
    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }

    /** The highlighted rectangle, in this view's coordinates, or null when nothing is highlighted. */
    var highlightRect: RectF? = null
        private set

    init {
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    /** A transparent overlay has no background of its own: only the scrim around the highlight shows. */
    fun setTransparent(value: Boolean) {
        setBackgroundColor(if (value) Color.TRANSPARENT else scrimPaint.color)
    }

    /**
     * Highlights [target]'s bounds, or [rect] when no target is given; both null clear the
     * highlight. The paddings grow the rectangle on each side.
     */
    fun update(target: View?, rect: RectF?, paddingLeft: Float, paddingTop: Float, paddingRight: Float, paddingBottom: Float) {
        val bounds = target?.let {
            val origin = IntArray(2).also(::getLocationInWindow)
            val location = IntArray(2).also(it::getLocationInWindow)
            val left = (location[0] - origin[0]).toFloat()
            val top = (location[1] - origin[1]).toFloat()
            RectF(left, top, left + it.width, top + it.height)
        } ?: rect
        highlightRect = bounds?.let { RectF(it.left - paddingLeft, it.top - paddingTop, it.right + paddingRight, it.bottom + paddingBottom) }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val rect = highlightRect ?: return
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), scrimPaint)
        canvas.drawRoundRect(rect, 16f, 16f, clearPaint)
    }
}
