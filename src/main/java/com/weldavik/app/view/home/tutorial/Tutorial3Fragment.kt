/*
 * Shows the reward detail screen as a tutorial step with fixed data: three redemption options, the
 * second preselected, and a Reward passed to its own RewardDetailViewModel. It shares
 * AppTutorialViewModel with AppTutorialActivity. It pads its bottom by cardHeight and points
 * highlightTarget at the redeem button on loadData and whenever the page index reaches 3.
 */
package com.weldavik.app.view.home.tutorial

import com.weldavik.app.view.rewards.reward.RewardDetailFragment
import com.weldavik.app.model.rewards.Reward
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.weldavik.app.view.rewards.reward.viewModel.RewardDetailViewModel.RewardState
import com.weldavik.app.view.rewards.reward.viewModel.RewardDetailViewModel
import com.weldavik.app.model.rewards.RedemptionOption
import com.tormera.api_utils.model.Translation
import com.weldavik.app.view.home.viewModel.AppTutorialViewModel

class Tutorial3Fragment : RewardDetailFragment() {
    val redemptionOptions: List<RedemptionOption> = listOf(
        RedemptionOption(0, 64000, 0),
        RedemptionOption(1, 40000, 100).apply { selected = true },
        RedemptionOption(2, 25000, 200),
    )

    /**
     * Activity-scoped, so this is the same instance AppTutorialActivity observes.
     */
    val tutorialModelLazy: Lazy<AppTutorialViewModel> = activityViewModel()
    val rewardDetailLazy: Lazy<RewardDetailViewModel> = viewModel(parameters = { parametersOf(Reward(0, listOf(Translation("en", "LEGO\u00ae ICONS Succulents"), Translation("zh-hk", "LEGO\u00ae ICONS\u591a\u8089\u690d\u7269"), Translation("zh-cn", "LEGO\u00ae ICONS\u591a\u8089\u690d\u7269")))) })

    override fun onViewsReady() {
        super.onViewsReady()
        binding.appBar.setFullScreen(true)
    }

    override fun onAfterViewsReady() {
        super.onAfterViewsReady()
        // cardHeight is the activity footer's height, so a 200 px footer pads the content by 200
        // px; null gives no padding.
        tutorialModelLazy.value.cardHeight.observe(viewLifecycleOwner) { binding.root.setPadding(0, 0, 0, it ?: 0) }
        tutorialModelLazy.value.currentPageIndex.observe(viewLifecycleOwner) { if (it == 3) tutorialModelLazy.value.highlightTarget.value = binding.redeemBinding.actionButton }
    }


    /**
     * Points the base screen at the instance built with the fixed Reward.
     */
    override val detailViewModel: RewardDetailViewModel
        get() = rewardDetailLazy.value

    /**
     * Sets up the detail screen from fixed options instead of loading them.
     */
    override fun loadData() {
        // Options are set before one is selected, and the selected one is the 40000 option that is
        // also flagged selected above.
        detailViewModel.redemptionOptions.value = redemptionOptions
        detailViewModel.selectRedemptionOption(redemptionOptions[1])
        detailViewModel.rewardState.value = RewardState.NONE
        with(tutorialModelLazy.value) {
            highlightTarget.value = binding.redeemBinding.actionButton
        }
    }
}
