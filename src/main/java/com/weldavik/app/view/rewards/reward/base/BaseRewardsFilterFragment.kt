package com.weldavik.app.view.rewards.reward.base

import app.view.base.BaseFragment
import com.google.android.material.slider.RangeSlider
import com.weldavik.app.R
import com.weldavik.app.databinding.FragmentRewardFilterBinding
import com.weldavik.app.model.rewards.Reward
import com.tormera.ui_utils.extension.gone
import extensions.navigationClicks
import extensions.rightClicks
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import com.weldavik.app.widget.base.observable.clicks
import com.weldavik.app.viewModel.RewardFilter
import com.weldavik.app.viewModel.SharedRewardsViewModel

/**
 * Edits a working filter (points and price ranges; the categories of the applied filter). Only the
 * apply button writes it back through setState. Both app-bar buttons leave without saving.
 */
abstract class BaseRewardsFilterFragment : BaseFragment<FragmentRewardFilterBinding>() {

    val rewardsViewModel: SharedRewardsViewModel by activityViewModel()

    /**
     * savedState is the applied filter, used to seed values. filterOptions gives the slider
     * bounds and the category list.
     */
    abstract val savedState: RewardFilter
    abstract val rewards: List<Reward>
    abstract val filterOptions: RewardFilter
    abstract fun setState(state: RewardFilter?)

    private var pointRange = 0..0
    private var priceRange = 0..0

    final override fun onViewsReady() {
        binding.appBar.navigationClicks().subscribe {
            goBack()
        }
        binding.appBar.rightClicks().subscribe {
            goBack()
        }

        setUpSlider(binding.distanceSlider, filterOptions.points, pointRange) { pointRange = it }
        setUpSlider(binding.priceSlider, filterOptions.price, priceRange) { priceRange = it }

        // Reset goes back to the whole ranges.
        binding.resetButton.clicks().subscribe {
            binding.distanceSlider.values = listOf(filterOptions.points.first.toFloat(), filterOptions.points.last.toFloat())
            binding.priceSlider.values = listOf(filterOptions.price.first.toFloat(), filterOptions.price.last.toFloat())
        }

        binding.applyButton.clicks().subscribe {
            setState(RewardFilter(pointRange, priceRange, savedState.categories))
            goBack()
        }
        updateCount()
    }

    /** A range with nothing to choose (one value) is hidden. */
    private fun setUpSlider(slider: RangeSlider, bounds: IntRange, value: IntRange, onChange: (IntRange) -> Unit) {
        if (bounds.first >= bounds.last) {
            slider.gone()
            return
        }
        slider.valueFrom = bounds.first.toFloat()
        slider.valueTo = bounds.last.toFloat()
        slider.stepSize = 1F
        slider.values = listOf(value.first.toFloat(), value.last.toFloat())
        slider.addOnChangeListener { s, _, _ ->
            onChange(s.values[0].toInt()..s.values[1].toInt())
            updateCount()
        }
    }

    /** The apply button tells how many rewards the working filter keeps. */
    fun updateCount() {
        val count = rewards.count { reward ->
            savedState.categories.any { it.id == reward.categoryId } &&
                    rewardsViewModel.maxFilteredPoint(reward) in pointRange &&
                    rewardsViewModel.maxFilteredPrice(reward) in priceRange
        }

        binding.applyButton.text = getString(R.string.apply_filter_rewards, "$count")
    }

    final override fun loadData() {
        pointRange = savedState.points
        priceRange = savedState.price
    }
}
