/*
 * Lists redemption options as checkbox rows and tracks which one is picked. setOptions inflates
 * one row binding per option, setViews swaps those rows into the container, and setSelectedOption
 * highlights the row whose option id matches. With several options each enabled row selects itself
 * on click; a lone option is drawn flat, shifted left, and the whole selector is disabled.
 */
package com.weldavik.app.widget

import utils.DimenUtils
import com.tormera.ui_utils.extension.dpToPx
import com.tormera.ui_utils.extension.hide
import com.tormera.ui_utils.extension.show
import app.ui2.ViewHelper
import formatting.formatInteger
import androidx.appcompat.widget.LinearLayoutCompat
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.weldavik.app.model.rewards.RedemptionOption
import com.weldavik.app.repository.AuthRepository
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.jakewharton.rxbinding4.view.clicks
import com.weldavik.app.R
import com.weldavik.app.databinding.CheckboxRedemptionOptionBinding
import com.weldavik.app.databinding.ViewRewardOptionSelectorBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RedemptionOptionSelector(
  context: Context,
  attr: AttributeSet? = null) : FrameLayout(context, attr, 0), KoinComponent {
  /**
   * Inflated and attached on first access, which happens in setViews.
   */
  private val binding by lazy {
    ViewRewardOptionSelectorBinding.inflate(LayoutInflater.from(context), this, true)
  }
  private val userManager by inject<AuthRepository>()
  private var options: List<RedemptionOption> = emptyList()
  private val disposables = CompositeDisposable()
  private var bindings: List<CheckboxRedemptionOptionBinding> = emptyList()
  private var selectedOption: RedemptionOption? = null

  init {
    isSaveEnabled = true
  }

  /**
   * Relies on bindings being index-aligned with options, so it must run after setViews; a null
   * option clears the highlight on every row.
   */
  private fun setSelectedOption(option: RedemptionOption?) {
    options.mapIndexed { i, rewardOption ->
      bindings[i].apply {
        val isSelected = option != null && rewardOption.id == option.id
        frameLayout.isSelected = isSelected
        welcomeTxt.isSelected = isSelected
        pointsShouldUsedTxt.isSelected = isSelected
      }
    }
    requestLayout()
    selectedOption = option
  }

  private fun setViews(bindings: List<CheckboxRedemptionOptionBinding>) {
    binding.linearContainer.apply {
      removeAllViews()
      bindings.forEach { addView(it.root) }
    }
    binding.textLabel.apply {
      // The label only appears when there is more than one option to choose from.
      if (bindings.size > 1) show() else hide()
    }
    this.bindings = bindings
  }

  fun setOptions(options: List<RedemptionOption>) {
    this.options = options
    val bindings = options.mapIndexed { index, option ->
      CheckboxRedemptionOptionBinding.inflate(LayoutInflater.from(context), null, false).apply {
        welcomeTxt.apply {
          if (option.price != 0) {
            show()
            text = this@RedemptionOptionSelector.context.getString(R.string.currency_value, formatInteger(option.price))
          } else {
            hide()
          }
        }
        pointsShouldUsedTxt.text = context.getString(R.string.progress_to_points, formatInteger(option.point))
        frameLayout.apply {
          // Every row after the first gets an 8dp top gap.
          if (index != 0) ViewHelper.setTopMargin(8.dpToPx, this)
        }

        // Enabled and selected state come from each option; a click on a disabled row does
        // nothing.
        if (options.size > 1) {
          val enabled = option.enabled
          welcomeTxt.isEnabled = enabled
          pointsShouldUsedTxt.isEnabled = enabled
          frameLayout.isEnabled = enabled
          root.isEnabled = enabled

          frameLayout.isSelected = option.selected
          welcomeTxt.isSelected = option.selected
          pointsShouldUsedTxt.isSelected = option.selected

          root.clicks().subscribe { if (enabled) setSelectedOption(option) }
        } else {
          cardView.backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
          frameLayout.isSelected = false
          // The negative small margin shifts the lone row left; new params of the same class as
          // the current ones replace them, sized MATCH_PARENT by WRAP_CONTENT with only the left
          // margin set.
          val margins = (-DimenUtils.getDimension(context, R.dimen.margin_small)).toInt()
          frameLayout.layoutParams = when (frameLayout.layoutParams) {
            is LinearLayoutCompat.LayoutParams -> LinearLayoutCompat.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply { setMargins(margins, 0, 0, 0) }
            is LinearLayout.LayoutParams -> LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply { setMargins(margins, 0, 0, 0) }
            else -> RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply { setMargins(margins, 0, 0, 0) }
          }
          welcomeTxt.isSelected = false
          pointsShouldUsedTxt.isSelected = false
          // This is the selector's own isEnabled, so a single option leaves the whole view
          // disabled.
          isEnabled = false
        }
      }
    }
    setViews(bindings)
    // Highlights the first option flagged selected, e.g. [a, b(selected)] highlights b; if none is
    // flagged, every row clears. A single option skips this and stays unselected.
    if (options.size > 1) setSelectedOption(options.find { it.selected })
  }

  companion object {
    const val DEFAULT_STATE = 0
  }
}
