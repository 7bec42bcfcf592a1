/*
 * Draws a white square overlay with a circular hole cleared out of it, sized and placed by
 * holePosition. Setting holePosition resizes the view's layout params to the truncated radius and
 * asks for layout and a redraw; onDraw paints into an offscreen bitmap, clears a circle with a
 * CLEAR-mode paint, then copies the bitmap onto the view's canvas.
 */
package com.weldavik.app.view.badges

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import common.CarStatusUpdate

class RoundArcOverlay @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
  View(context, attrs, 0) {

  private val overlayPaint =
    Paint().apply {
      color = Color.WHITE
    }

  private val clearPaint =
    Paint().apply {
      color = Color.TRANSPARENT
      xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

  private var bitmap: Bitmap? = null
  private var canvas: Canvas? = null

  private var _holePosition: CarStatusUpdate = CarStatusUpdate(0.0f, 0.0f, 0.0f)

  var holePosition: CarStatusUpdate
    get() = _holePosition
    set(value) {
      // Requires RelativeLayout.LayoutParams on the view; a parent giving other params makes the
      // cast throw.
      _holePosition = value
      (layoutParams as RelativeLayout.LayoutParams).apply {
        width = _holePosition.radius.toInt()
        height = _holePosition.radius.toInt()
      }.also { layoutParams = it }
      requestLayout()

      invalidate()
    }

  @SuppressLint("CanvasSize")
  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)

    // Allocated again whenever the truncated radius changes. The radius is truncated with toInt,
    // and createBitmap rejects a zero size, so nothing is drawn while it is below 1. For example,
    // a radius of 100.7 gives a 100×100 bitmap.
    val size = _holePosition.radius.toInt()
    if (size <= 0) return
    // Only the width is compared, which suffices because the bitmap is always square.
    if (bitmap == null || bitmap!!.width != size) {
      bitmap =
        Bitmap.createBitmap(
          size,
          size,
          Bitmap.Config.ARGB_8888
        )
      this.canvas = android.graphics.Canvas(bitmap!!)
    }

    // The bitmap is refilled white on every draw, which covers the hole cleared last time before
    // the circle is cleared again.
    this.canvas?.drawRect(
      0.0f,
      0.0f,
      _holePosition.radius.toFloat(),
      _holePosition.radius.toFloat(),
      overlayPaint
    )

    this.canvas?.drawCircle(_holePosition.x, _holePosition.y, _holePosition.radius, clearPaint)

    canvas.drawBitmap(bitmap!!, 0.0f, 0.0f, overlayPaint)
  }
}
