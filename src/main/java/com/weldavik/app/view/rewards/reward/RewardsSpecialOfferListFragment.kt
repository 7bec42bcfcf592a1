package com.weldavik.app.view.rewards.reward

import com.weldavik.app.view.rewards.reward.base.BaseRewardsListFragment
import app.screen.TrackingName
import app.viewmodel.RewardsViewModel

/**
 * Lists specialOffers as page 1. A null emission is ignored. An empty list submits nothing and
 * shows the empty view.
 */
open class RewardsSpecialOfferListFragment(rewardsViewModel: RewardsViewModel) : BaseRewardsListFragment(rewardsViewModel) {

    override fun getScreenType() = TrackingName.VIEW_PRIVILEGE_SPECIAL_OFFER

    final override fun onAfterViewsReady() {
        with(rewardViewModel) {
            errorMessage.observe(this@RewardsSpecialOfferListFragment, rewardsListObserver)
            specialOffers.observe(viewLifecycleOwner) {
                // On null, the previous list and count stay on screen.
                if (it != null) {
                    val filteredRewards = it
                    adapter.submit(filteredRewards.map { reward -> RewardModelView(reward, this) })
                    binding.emptyView.visibleIf(it.isEmpty())
                    updateCount(this@RewardsSpecialOfferListFragment)
                }
            }
        }
    }
}
