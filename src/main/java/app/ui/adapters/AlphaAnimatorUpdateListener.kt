/*
 * On every animation frame, saves the item through the FormSaver host and then sets the bound
 * row's root alpha to the animator's current value; the animator must produce Float values, or the
 * cast throws.
 */
package app.ui.adapters

import android.animation.ValueAnimator
import androidx.viewbinding.ViewBinding
import app.ads.state.ContentItem

class AlphaAnimatorUpdateListener(
    val cellHost: FormSaver,
    val viewHolder: ViewBinding,
    val contentItem: ContentItem
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        cellHost.saveItem(viewHolder, contentItem)

        viewHolder.root.alpha = animation.animatedValue as Float
    }
}
