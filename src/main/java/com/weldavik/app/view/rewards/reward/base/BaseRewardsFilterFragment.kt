package com.weldavik.app.view.rewards.reward.base

import app.view.base.BaseFragment
import com.weldavik.app.R
import com.weldavik.app.databinding.FragmentRewardFilterBinding
import com.weldavik.app.model.rewards.Reward
import com.weldavik.app.model.view.SelectionItem
import com.tormera.ui_utils.extension.dp
import com.tormera.ui_utils.extension.gone
import extensions.horizontal
import extensions.onLeftClick
import extensions.onRightClick
import livedata.onNext
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.rewards2.RewardListViewModel
import app.ui.adapters.Dismissible
import app.ui.adapters.SelectionPickerAdapter
import text.titleCase
import utils.firstAsFloat
import utils.lastAsFloat
import utils.onClick
import app.viewmodel.RewardFilter
import app.viewmodel.RewardsViewModel

/**
 * Edits a working filter in the fragment-scoped filterState. Only the continue button writes it
 * back through setState. Both app-bar buttons leave without saving.
 */
abstract class BaseRewardsFilterFragment : BaseFragment<FragmentRewardFilterBinding>(), Dismissible {

    val rewardsViewModel: RewardsViewModel by activityViewModel()

    val filterState: RewardListViewModel by viewModel()

    val selectionAdapter by lazy { SelectionPickerAdapter(this) }

    /**
     * getRewards is the applied filter, used to seed values. getFilterOptions gives the slider
     * bounds and the category list.
     */
    abstract fun getRewards(): RewardFilter
    abstract fun getRewardList(): List<Reward>
    abstract fun getFilterOptions(): RewardFilter
    abstract fun setState(state: RewardFilter)

    /**
     * The !! reads below require filterState to be filled, as loadData does, before this runs.
     */
    final override fun onViewsReady() {
        binding.appBar.onLeftClick().subscribe {
            onBackPress()
        }
        binding.appBar.onRightClick().subscribe {
            onBackPress()
        }


        binding.recyclerView.horizontal(selectionAdapter, 2131230930, true, 2)

        // Sliders whose range is empty or below 100 are hidden
        binding.pointRangeSlider.run {
            valueFrom = getFilterOptions().pointRange.firstAsFloat()
            valueTo = getFilterOptions().pointRange.lastAsFloat()
            // A hidden range keeps the value loadData set. It still limits updateCount and is
            // saved by setState. For example, options 0..80 hide the slider.
            if (valueFrom == valueTo || valueTo < 100) {
                binding.pointRangeLayout.gone()
                binding.pointRangeSlider.gone()
                filterState.rewardsMinPoints.onNext()
            } else {
                setCustomThumbDrawable(R.drawable.slider_thumb)
                // Thumbs snap to whole values, so toInt() in the listener drops nothing.
                stepSize = 1F
                // RangeSlider requires these values to lie within valueFrom..valueTo and on the
                // step.
                values = listOf(
                    filterState.rewardsMinPoints.value!!.firstAsFloat(),
                    filterState.rewardsMinPoints.value!!.lastAsFloat()
                )

                trackHeight = 6.dp
                addOnChangeListener { slider, _, _ ->
                    filterState.rewardsMinPoints.value = slider.values[0].toInt()..slider.values[1].toInt()
                }
                filterState.rewardsMinPoints.onNext()
            }
        }

        binding.priceRangeSlider.run {
            valueFrom = getFilterOptions().priceRange.firstAsFloat()
            valueTo = getFilterOptions().priceRange.lastAsFloat()

            if (valueFrom == valueTo || valueTo < 100) {
                binding.priceRangeLayout.gone()
                binding.priceRangeSlider.gone()
                filterState.rewardsCashRange.onNext()
            } else {
                setCustomThumbDrawable(R.drawable.slider_thumb)
                stepSize = 1F
                values = listOf(
                    filterState.rewardsCashRange.value!!.firstAsFloat(),
                    filterState.rewardsCashRange.value!!.lastAsFloat()
                )

                trackHeight = 6.dp
                addOnChangeListener { slider, _, _ ->
                    filterState.rewardsCashRange.value = slider.values[0].toInt()..slider.values[1].toInt()
                }
                filterState.rewardsCashRange.onNext()
            }
        }


            val manager = selectionAdapter

            // Each item's value is the category id as a string, parsed back with toInt() in
            // updateSelection. Items are preselected by id from the applied filter.
            manager.submit(getFilterOptions().categories.map {
                SelectionItem(
                    it.name.titleCase(),
                    it.id.toString(),
                    getRewards().categories.any { d -> d.id == it.id },
                )
            })

        binding.selectionButton.onClick().subscribe {
            // Toggles between selecting all categories and clearing all.
            updateSelection(true, true)
        }

        binding.continueButton.onClick().subscribe {
            setState(
                RewardFilter(
                    filterState.rewardsMinPoints.value!!,
                    filterState.rewardsCashRange.value!!,
                    filterState.rewardsFilteredCategories.value!!
                )
            )
            // The filter is applied before leaving.
            onBackPress()
        }

        updateSelection()
    }

    final override fun onAfterViewsReady() {
        filterState.rewardsMinPoints.observe(viewLifecycleOwner){
            updateCount()
        }

        filterState.rewardsCashRange.observe(viewLifecycleOwner){
            updateCount()
        }

        filterState.rewardsFilteredCategories.observe(viewLifecycleOwner){
            updateCount()
        }
    }


    final override fun onDismiss () {
        // Refreshes the label and category filter without toggling the selection.
        updateSelection(false)
    }

    /**
     * An empty adapter counts as all selected, since 0 == 0. With shouldApply, a full selection is
     * cleared and any other is filled. The label follows the resulting state: filter_apply when
     * all are selected, filter_apply_filters otherwise.
     */
    fun updateSelection(isSelected: Boolean = false, shouldApply: Boolean = false, ignoreCount: Boolean = false) {
        val adapter = selectionAdapter
        if (!ignoreCount && adapter.items.size == adapter.selection.size) {
            if (shouldApply) {
                selectionAdapter.removeAll()
            }
            if (isSelected) {
                binding.selectionButton.text =getLocalizedString(R.string.filter_apply_filters)
            }else{
                binding.selectionButton.text =getLocalizedString(R.string.filter_apply)
            }

        }else{
            if (shouldApply) {
                selectionAdapter.selectAll()
            }
            if (isSelected) {
                binding.selectionButton.text =getLocalizedString(R.string.filter_apply)
            }else{
                binding.selectionButton.text =getLocalizedString(R.string.filter_apply_filters)
            }
        }

        // This is always recomputed last. Its observer then reruns updateCount.
        filterState.rewardsFilteredCategories.value = getFilterOptions().categories.filter { category ->
            selectionAdapter.getSelectedItems().any {
                it.value.toInt() == category.id
            }
        }
    }

    // Counts the rewards matching the chosen categories, point range and price range
    fun updateCount() {
        val rewardsViewModel = rewardsViewModel
        val pointFilter = filterState.rewardsMinPoints.value!!
        val priceFilter = filterState.rewardsCashRange.value!!
        val categoryFilter = filterState.rewardsFilteredCategories.value!!

        // A reward counts only if its category is selected and both max costs fall in the
        // inclusive ranges. For example, with 100..500, a cost of 500 counts and 501 does not. No
        // selected categories gives 0.
        val count = getRewardList().count { reward ->
            categoryFilter.any { it.id == reward.categoryId } &&
                    rewardsViewModel.maxPointCost(reward) in pointFilter &&
                    rewardsViewModel.maxCashCost(reward) in priceFilter
        }

        binding.continueButton.text = getLocalizedString(R.string.apply_filter_rewards, "$count")
    }

    final override fun loadData() {
        // Reseeds the working filter from the applied one, dropping unsaved edits.
        filterState.rewardsMinPoints.value = getRewards().pointRange
        filterState.rewardsCashRange.value = getRewards().priceRange
        filterState.rewardsFilteredCategories.value = getRewards().categories
    }
}
