/*
 * Drives a rewards filter screen: two range sliders for points and price plus a category
 * checklist, all writing into a screen-scoped RewardFilterViewModel. loadData seeds that state
 * from the subclass's savedState, and onViewsReady reads it with !!, so loadData must run first.
 * Every change to points, price or categories recomputes how many of the subclass's rewards match
 * and shows that count on the apply button. Apply passes a RewardFilter built from the current
 * state to setState and leaves the screen.
 */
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
import android.view.View
import android.widget.TextView
import formatting.formatPoints
import formatting.formatPrice
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.adapters.Dismissible
import com.weldavik.app.adapter.CategoryFilterAdapter
import com.weldavik.app.extension.localize
import com.weldavik.app.model.view.SelectionItem
import com.weldavik.app.view.rewards.reward.viewModel.RewardFilterViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class BaseRewardsFilterFragment : BaseFragment<FragmentRewardFilterBinding>(), Dismissible {

    val rewardsViewModel: SharedRewardsViewModel by activityViewModel()

    val filterState: RewardFilterViewModel by viewModel()

    /**
     * Each tap on a category row runs onDismiss, and so updateSelection(false), so
     * selectedCategories and the reset button's label follow the checklist.
     */
    val selectionAdapter by lazy { CategoryFilterAdapter(true, object : CategoryFilterAdapter.AdapterCallback { override fun onItemClick() = onDismiss() }) }

    /**
     * savedState is the applied filter, used to seed values. filterOptions gives the slider
     * bounds and the category list.
     */
    abstract val savedState: RewardFilter
    abstract val rewards: List<Reward>
    abstract val filterOptions: RewardFilter
    abstract fun setState(state: RewardFilter?)

    final override fun onViewsReady() {
        binding.appBar.navigationClicks().subscribe {
            goBack()
        }
        binding.appBar.rightClicks().subscribe {
            goBack()
        }

        binding.optionList.layoutManager = LinearLayoutManager(requireContext())
        binding.optionList.adapter = selectionAdapter
        // Points use the layout's distance views; each slider writes its range straight into
        // filterState, whose observers then rerun updateCount.
        setUpSlider(binding.distanceSlider, binding.distanceLayout, binding.distanceText, filterOptions.points, filterState.points.value!!, { it.formatPoints() }) { filterState.points.value = it }
        setUpSlider(binding.priceSlider, binding.minPriceLayout, binding.priceText, filterOptions.price, filterState.price.value!!, { it.toFloat().formatPrice() }) { filterState.price.value = it }

            val manager = selectionAdapter

            // One row per option category, checked only where savedState holds a category with the
            // same id; the id is stored as the row's string value and parsed back in
            // updateSelection.
            manager.replaceAll(filterOptions.categories.map {
                SelectionItem(
                    it.name.localize(),
                    it.id.toString(),
                    savedState.categories.any { d -> d.id == it.id },
                )
            })

        // Reset flips the whole checklist: all rows checked become all unchecked, anything else
        // becomes all checked.
        binding.resetButton.clicks().subscribe {
            updateSelection(true, true)
        }

        binding.applyButton.clicks().subscribe {
            setState(RewardFilter(filterState.points.value!!, filterState.price.value!!, filterState.selectedCategories.value!!))
            goBack()
        }

        // Replaces loadData's category copy with the option categories whose rows are checked, so
        // saved categories missing from filterOptions drop out.
        updateSelection()
    }

    final override fun onAfterViewsReady() {
        filterState.points.observe(viewLifecycleOwner){
            updateCount()
        }

        filterState.price.observe(viewLifecycleOwner){
            updateCount()
        }

        filterState.selectedCategories.observe(viewLifecycleOwner){
            updateCount()
        }
    }


    final override fun onDismiss () {
        updateSelection(false)
    }

    /**
     * With every row checked (and ignoreCount false), shouldApply unchecks all; otherwise
     * shouldApply checks all. The label then depends on the branch and isSelected: for example,
     * all checked and isSelected false shows filter_apply, while a partial selection with
     * isSelected false shows filter_apply_filters.
     */
    fun updateSelection(isSelected: Boolean = false, shouldApply: Boolean = false, ignoreCount: Boolean = false) {
        val adapter = selectionAdapter
        if (!ignoreCount && adapter.isAllSelected) {
            if (shouldApply) {
                selectionAdapter.deselectAll()
            }
            if (isSelected) {
                binding.resetButton.text =getLocalizedString(R.string.filter_apply_filters)
            }else{
                binding.resetButton.text =getLocalizedString(R.string.filter_apply)
            }

        }else{
            if (shouldApply) {
                selectionAdapter.selectAll()
            }
            if (isSelected) {
                binding.resetButton.text =getLocalizedString(R.string.filter_apply)
            }else{
                binding.resetButton.text =getLocalizedString(R.string.filter_apply_filters)
            }
        }

        // Only categories from filterOptions can end up selected; rows whose value matches no
        // category id are ignored.
        filterState.selectedCategories.value = filterOptions.categories.filter { category ->
            selectionAdapter.selectedItems().any {
                it.value.toInt() == category.id
            }
        }
    }

    /** A range with nothing to choose (one value) is hidden, with its caption; otherwise its chosen values show under it. */
    private fun setUpSlider(slider: RangeSlider, layout: View, text: TextView, bounds: IntRange, value: IntRange, format: (Int) -> String, onChange: (IntRange) -> Unit) {
        if (bounds.first >= bounds.last) {
            layout.gone()
            slider.gone()
            text.gone()
            return
        }
        fun show(range: IntRange) { text.text = "${format(range.first)} – ${format(range.last)}" }
        show(value)
        // Bounds are set before values, and both ends of value must lie inside valueFrom..valueTo
        // for the slider to accept them.
        slider.valueFrom = bounds.first.toFloat()
        slider.valueTo = bounds.last.toFloat()
        slider.stepSize = 1F
        slider.values = listOf(value.first.toFloat(), value.last.toFloat())
        slider.addOnChangeListener { s, _, _ ->
            onChange(s.values[0].toInt()..s.values[1].toInt())
            show(s.values[0].toInt()..s.values[1].toInt())
        }
    }

    // Counts the rewards matching the chosen categories, point range and price range
    fun updateCount() {
        val pointFilter = filterState.points.value!!
        val priceFilter = filterState.price.value!!
        val categoryFilter = filterState.selectedCategories.value!!

        // Ranges are inclusive: with points 100..500, a reward whose maxFilteredPoint is 500
        // counts. With no category selected, the count is 0.
        val count = rewards.count { reward ->
            categoryFilter.any { it.id == reward.categoryId } &&
                    rewardsViewModel.maxFilteredPoint(reward) in pointFilter &&
                    rewardsViewModel.maxFilteredPrice(reward) in priceFilter
        }

        binding.applyButton.text = getString(R.string.apply_filter_rewards, "$count")
    }

    /**
     * Copies the applied filter into the screen's editable state; the sliders and checklist start
     * from these values.
     */
    final override fun loadData() {
        filterState.points.value = savedState.points
        filterState.price.value = savedState.price
        filterState.selectedCategories.value = savedState.categories
    }
}
