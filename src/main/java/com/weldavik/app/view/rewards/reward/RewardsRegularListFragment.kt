package com.weldavik.app.view.rewards.reward

import com.weldavik.app.view.rewards.reward.base.BaseRewardsListFragment
import app.screen.TrackingName
import app.viewmodel.RewardsViewModel

/**
 * Lists regularRewards as page 0. A null emission is ignored. An empty list submits nothing and
 * shows the empty view.
 */
open class RewardsRegularListFragment(rewardsViewModel: RewardsViewModel) : BaseRewardsListFragment(rewardsViewModel) {

    override fun getScreenType() = TrackingName.VIEW_PRIVILEGE_REWARDS

    final override fun onAfterViewsReady() {
        with(rewardViewModel) {
            errorMessage.observe(this@RewardsRegularListFragment, rewardsListObserver)
            regularRewards.observe(viewLifecycleOwner) {
                // On null, the previous list and count stay on screen.
                if (it != null) {
                    val filteredRewards = it
                    adapter.submit(filteredRewards.map { reward -> RewardModelView(reward, this) })
                    binding.emptyView.visibleIf(it.isEmpty())
                    updateCount(this@RewardsRegularListFragment)
                }
            }
        }
    }
}
