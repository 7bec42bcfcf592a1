/*
 * Fills the regular-rewards list from the shared view model's normalRewards, showing the
 * placeholder only when the list is empty and ending loading once data or a failure arrives.
 */
package com.weldavik.app.view.rewards.reward

import com.weldavik.app.view.rewards.reward.base.BaseRewardsListFragment
import app.screen.TrackingName
import androidx.core.view.isVisible
import com.weldavik.app.viewModel.SharedRewardsViewModel

open class RewardsRegularListFragment(rewardsViewModel: SharedRewardsViewModel? = null) : BaseRewardsListFragment(rewardsViewModel) {

    override val screenType = TrackingName.VIEW_PRIVILEGE_REWARDS

    final override fun onAfterViewsReady() {
        with(rewardViewModel) {
            getRewardListFail.observe(viewLifecycleOwner) { hideLoading() }
            normalRewards.observe(viewLifecycleOwner) {
                // A null value is skipped, so the old rows stay and loading ends only on a list or
                // a failure.
                if (it != null) {
                    val filteredRewards = it
                    adapter.replaceAll(filteredRewards)
                    binding.placeholder.root.isVisible = it.isEmpty()
                    hideLoading()
                }
            }
        }
    }
}
