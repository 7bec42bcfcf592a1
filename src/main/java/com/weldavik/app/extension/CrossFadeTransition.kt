/*
 * Glide transition that puts the target's current drawable and the newly loaded one into a
 * CrossFadeDrawable, starts it and sets it on the target.
 */
package com.weldavik.app.extension

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.transition.Transition

class CrossFadeTransition : Transition<Drawable> {

    override fun transition(current: Drawable?, adapter: Transition.ViewAdapter): Boolean {
        // An empty target gets a transparent start, so a first load fades in from nothing.
        val currentDrawable : Drawable = adapter.currentDrawable ?: ColorDrawable(Color.TRANSPARENT)
        val crossFadeDrawable = CrossFadeDrawable(currentDrawable, current!!)
        crossFadeDrawable.setCrossFadeEnabled(true)
        crossFadeDrawable.startTransition()
        adapter.setDrawable(crossFadeDrawable)
        // Returning true tells Glide the transition has already set the drawable on the target.
        return true
    }
}
