package com.weldavik.app.view.home.tutorial

import com.weldavik.app.view.rewards.reward.RewardDetailFragment
import app.lifecycle.observer.SingleUseValue
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.paging.ProviderFunction
import app.rewards2.RewardButtonState
import app.rewards2.RewardDetailViewModel
import app.parcel.RedemptionOption
import app.inbox.InboxTitleUpdater
import tutorialstate.TutorialViewModel

class Tutorial3Fragment : RewardDetailFragment() {
    /**
     * Option 1 starts selected, matching the selectOption call in loadData.
     */
    val redemptionOptions: List<RedemptionOption> = listOf(
        RedemptionOption(0, 64000, 0),
        RedemptionOption(1, 40000, 100).apply { isSelected = true },
        RedemptionOption(2, 25000, 200),
    )

    /**
     * Scoped to the activity so cardHeight, currentPageIndex and highlightTarget are shared with
     * the tutorial host.
     */
    val tutorialModelLazy: Lazy<TutorialViewModel> = activityViewModel()
    val rewardDetailLazy: Lazy<RewardDetailViewModel> = viewModel(parameters = ProviderFunction(24, this))

    override fun onViewsReady() {
        super.onViewsReady()
        binding.bkIsland.setFullScreen(true)
    }

    override fun onAfterViewsReady() {
        super.onAfterViewsReady()
        tutorialModelLazy.value.cardHeight.observe(viewLifecycleOwner, InboxTitleUpdater(this, 0))
        tutorialModelLazy.value.currentPageIndex.observe(viewLifecycleOwner, InboxTitleUpdater(this, 1))
    }


    /**
     * The base fragment uses this instance, created with this fragment's parameters.
     */
    override val viewModel: RewardDetailViewModel
        get() = rewardDetailLazy.value

    /**
     * Sets up the detail screen from fixed options instead of loading them. The one-shot dismiss
     * flags are reset to false.
     */
    override fun loadData() {
        viewModel.dismissAutoClick.value = SingleUseValue(false)
        viewModel.dismissRedeemedWarning.value = SingleUseValue(false)
        viewModel.redemption.value = redemptionOptions
        viewModel.selectOption(redemptionOptions[1])
        viewModel.redeemButtonState.value = RewardButtonState.NONE
        with(tutorialModelLazy.value) {
            // Hands the sticky button to the activity as the view to highlight. This needs binding
            // to be inflated already.
            highlightTarget.value = binding.stickyDetail.button
        }
    }
}
