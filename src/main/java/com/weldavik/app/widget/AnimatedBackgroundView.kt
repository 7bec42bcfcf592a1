/*
 * Drifts four inflated images along random straight paths without end, unless the system animator
 * duration scale is zero. The constructor reads that setting and calls startAnimations, which
 * marks the view as animated and starts one chain per image. Each animation's end action starts
 * the next, so a chain runs until it is cancelled. Detaching cancels all four chains, and
 * reattaching restarts them only if they had been started before.
 */
package com.weldavik.app.widget

import android.content.Context
import android.provider.Settings
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import com.weldavik.app.databinding.BackgroundBinding
import org.koin.core.component.KoinComponent
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

class AnimatedBackgroundView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0), KoinComponent {
    val binding: BackgroundBinding = BackgroundBinding.inflate(LayoutInflater.from(context), this, true)
    private var animationsStarted = false

    init {
        if (!isInEditMode) {
            try {
                // A scale of 0 means the user has turned animator animations off, so nothing
                // starts and later reattaching starts nothing either.
                val duration: Float = Settings.Global.getFloat(context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE)
                if(duration > 0){
                    startAnimations()
                }
            } catch (exception: Settings.SettingNotFoundException) {
                startAnimations()
            }
        }
    }

    fun startAnimations() {
        animationsStarted = true
        animateCircle(binding.firstImage)
        animateCircle(binding.secondImage)
        animateCircle(binding.thirdImage)
        animateCircle(binding.fourthImage)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (animationsStarted) {
            startAnimations()
        }
    }

    override fun onDetachedFromWindow() {
        listOf(binding.firstImage, binding.secondImage, binding.thirdImage, binding.fourthImage)
            .forEach { it.animate().cancel() }
        super.onDetachedFromWindow()
    }

    fun animateCircle(view: View) {
        // The target lies on a circle of radius 50 to 100 px around the image's layout position,
        // because translation is measured from there. For example, delta 80 at angle 0 gives endX
        // 80 and endY 0.
        val delta = (50..100).random()
        // A whole number of seconds: 2000, 3000, 4000 or 5000 ms.
        val duration = (2..5).random().toLong() * 1000
        val endX = delta * cos(2 * PI * Math.random())
        val endY = delta * sin(2 * PI * Math.random())
        view
            .animate()
            .translationX(endX.toFloat())
            .translationY(endY.toFloat())
            .setInterpolator(LinearInterpolator())
            .setDuration(duration)
            .withEndAction {
                // Each leg starts from where the last one ended, toward a new random point.
                animateCircle(view)
            }
            .start()
    }
}
