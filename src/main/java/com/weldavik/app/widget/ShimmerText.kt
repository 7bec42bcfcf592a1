/*
 * Draws placeholder text lines that can shimmer: the number of lines comes from the lineCount XML
 * attribute, and setShimmerVisible shows and starts or hides and stops the shimmer container.
 */
package com.weldavik.app.widget

import utils.DimenUtils
import com.tormera.ui_utils.extension.hide
import com.tormera.ui_utils.extension.show
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.Space
import com.weldavik.app.R
import com.weldavik.app.databinding.ViewShimmerTextBinding
import org.koin.core.component.KoinComponent

class ShimmerText(
  context: Context,
  set: AttributeSet? = null) : FrameLayout(context, set, 0), KoinComponent {
  val binding = ViewShimmerTextBinding.inflate(LayoutInflater.from(context), this, true)

  init {
    // Without XML attributes no lines are added, so a view built in code stays empty.
    if (set != null) {
      context.theme.obtainStyledAttributes(set, R.styleable.ShimmerText, 0, 0).apply {
        try {
          // Each line adds a shimmer bar plus a small spacer below it, so lineCount 3 adds six
          // children; the default is one line.
          val count = getInt(R.styleable.ShimmerText_lineCount, 1)
          repeat (count) {
            binding.textContainer.apply {
              addView(View(context).apply {
                background = DimenUtils.getDrawable(context, R.drawable.shimmer_text_bg)
                layoutParams = RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                  height = DimenUtils.getDimension(context, R.dimen.shimmer_line_height).toInt()
                }
              })
              addView(Space(context).apply {
                layoutParams = RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                  height = DimenUtils.getDimension(context, R.dimen.margin_small).toInt()
                }
              })
            }
          }
        } finally {
          // The typed array is recycled even if reading it or adding views throws.
          recycle()
        }
      }
    }
  }

  fun setShimmerVisible(visible: Boolean) {
    binding.apply {
      // Showing starts the shimmer animation; hiding also calls hideShimmer on the container.
      if (visible) {
        shimmerContainer.show()
        shimmerContainer.startShimmer()
      } else {
        shimmerContainer.hide()
        shimmerContainer.hideShimmer()
      }
    }

  }
}
