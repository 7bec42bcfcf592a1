/*
 * Glide transition factory that shows memory-cache hits at once and crossfades images from any
 * other source.
 */
package com.weldavik.app.extension

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.transition.NoTransition
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.transition.TransitionFactory

class CrossFadeFactory : TransitionFactory<Drawable> {
    override fun build(dataSource: DataSource, isFirstResource: Boolean): Transition<Drawable> {
        // Memory-cache hits, such as an image revisited while scrolling, appear without animation.
        return if (dataSource == DataSource.MEMORY_CACHE) {
            NoTransition.get()
        } else {
            CrossFadeTransition()
        }
    }
}
