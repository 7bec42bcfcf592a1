/*
 * Shows a goal-progress card: update fills the value and title labels for an input type, and
 * animateProgress animates a fill of value over maxValue across the view's width through
 * ProgressUpdateListener. State survives recreation via HighlightSavedState; restore reapplies the
 * saved fields, then reruns update and animateProgress with them.
 */
package com.weldavik.app.widget

import com.tormera.ui_utils.extension.hide
import com.tormera.ui_utils.extension.show
import formatting.formatInteger
import app.ui.progress.HighlightSavedState
import app.ui.progress.InputType
import app.ui.progress.ProgressUpdateListener
import android.animation.ValueAnimator
import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.weldavik.app.R
import com.weldavik.app.databinding.ViewProgressBinding
import org.koin.core.component.KoinComponent

class ProgressView(
  context: Context,
  set: AttributeSet?) : FrameLayout(context, set, 0), KoinComponent {
  val binding = ViewProgressBinding.inflate(LayoutInflater.from(context), this, true)
  internal var displayType = InputType.NONE
  private var progressValue: Int = 0
  private var maxValue: Int = 0
  internal var headline: String = ""

  /**
   * NONE hides both labels; any other type shows them.
   */
  private fun setDisplayType(type: InputType) {
    binding.txtValue.apply {
      if (type != InputType.NONE) show() else hide()
    }
    binding.txtTitle.apply {
      if (type != InputType.NONE) show() else hide()
    }
    displayType = type
  }

  fun update(value: Int, type: InputType, headline: String) {
    setDisplayType(type)
    this.headline = headline
    // A zero value keeps the texts from any earlier call, while type visibility and headline are
    // still applied.
    if (value == DEFAULT_STATE) return
    binding.txtValue.apply {
      val valueStr = headline.ifEmpty {
        when (type) {
          InputType.CURRENCY -> this@ProgressView.context.getString(R.string.progress_to_currency, formatInteger(value))
          // Counts above 1 use the plural string with the number; 1 or less uses the singular
          // string with a fixed "1".
          InputType.NUMBER -> when (value > 1) {
            true -> this@ProgressView.context.getString(R.string.progress_to_number_plural, value.toString())
            false -> this@ProgressView.context.getString(R.string.progress_to_number, "1")
          }
          InputType.FRIEND -> when (value > 1) {
            true -> this@ProgressView.context.getString(R.string.progress_to_friend_plural, value.toString())
            false -> this@ProgressView.context.getString(R.string.progress_to_friend, "1")
          }
          InputType.NONE -> ""
        }
      }
      text = valueStr
    }
    binding.txtTitle.apply {
      if (headline.isEmpty()) {
        show()
        // NUMBER or FRIEND with value 5 gives "0/5"; CURRENCY formats both ends with the currency
        // string.
        text = when (type) {
          InputType.CURRENCY -> this@ProgressView.context.getString(R.string.currency_value, formatInteger(0)) + "/" +
            this@ProgressView.context.getString(R.string.currency_value, formatInteger(value))
          InputType.NUMBER, InputType.FRIEND -> "0/$value"
          InputType.NONE -> ""
        }
      } else {
        hide()
      }
    }
    binding.progressCardMainContainer.apply {
      if (headline.isEmpty()) show() else hide()
    }
  }

  fun animateProgress(value: Int, maxValue: Int) {
    // A zero maximum would divide by zero, so nothing is stored or animated.
    if (maxValue == 0) return
    progressValue = value
    this.maxValue = maxValue
    val width = width.toFloat()
    // Value 3 and max 10 on a 200px-wide view animate from 0f to 60f over 500 ms.
    val anim = ValueAnimator.ofFloat(0f, value / maxValue.toFloat() * width)
    anim.duration = 500
    anim.addUpdateListener(ProgressUpdateListener(width, this, maxValue, value))
    anim.start()
  }

  override fun onRestoreInstanceState(state: Parcelable?) {
    super.onRestoreInstanceState((state as? HighlightSavedState)?.superState ?: state)

    progressValue = (state as? HighlightSavedState)?.startValue ?: DEFAULT_STATE
    maxValue = (state as? HighlightSavedState)?.endValue ?: DEFAULT_STATE
    headline = (state as? HighlightSavedState)?.headline ?: ""
    // Codes 1, 2 and 3 give CURRENCY, NUMBER and FRIEND; any other code, or state that is not
    // HighlightSavedState, gives NONE, with zero counts and an empty headline.
    setDisplayType(when ((state as? HighlightSavedState)?.stepValue) {
      1 -> InputType.CURRENCY
      2 -> InputType.NUMBER
      3 -> InputType.FRIEND
      else -> InputType.NONE
    })

    // The saved maximum is passed as the value, so the labels show the target; a zero maximum
    // makes both calls return early.
    update(maxValue, displayType, headline)
    animateProgress(progressValue, maxValue)
  }

  override fun onSaveInstanceState(): Parcelable? {
    return HighlightSavedState(super.onSaveInstanceState(), progressValue, maxValue, displayType.value, headline)
  }

  companion object {
    const val DEFAULT_STATE = 0
  }
}
