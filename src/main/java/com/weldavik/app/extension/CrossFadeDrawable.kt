package com.weldavik.app.extension

import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable

/** Fades from one drawable to the next: CrossFadeTransition's drawable, a two-layer TransitionDrawable. */
class CrossFadeDrawable(from: Drawable, to: Drawable) : TransitionDrawable(arrayOf(from, to)) {

    fun startTransition() = startTransition(300)
}
