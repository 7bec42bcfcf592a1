/*
 * Applies each animation frame's value to an ImageView property chosen by mode: 0 moves x, 1 sets
 * alpha, and 2 or any other mode scales both axes equally.
 */
package app.ui.adapters

import android.animation.ValueAnimator
import android.widget.ImageView

class ViewAnimationListener(val view: ImageView, val mode: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            // The animator must produce Float values or these casts throw.
            0 -> view.setX(animation.getAnimatedValue() as Float)
            1 -> view.setAlpha(animation.getAnimatedValue() as Float)
            2 -> {
                view.setScaleX(animation.getAnimatedValue() as Float)
                view.setScaleY(animation.getAnimatedValue() as Float)
            }
            else -> {
                view.setScaleX(animation.getAnimatedValue() as Float)
                view.setScaleY(animation.getAnimatedValue() as Float)
            }
        }
    }
}
