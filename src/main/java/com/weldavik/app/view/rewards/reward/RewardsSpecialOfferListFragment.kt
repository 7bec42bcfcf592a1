/*
 * Fills the special-offers list from the shared view model's specialOfferRewards, with an
 * empty-list placeholder; loading ends when a list or a failure arrives.
 */
package com.weldavik.app.view.rewards.reward

import com.weldavik.app.view.rewards.reward.base.BaseRewardsListFragment
import app.screen.TrackingName
import androidx.core.view.isVisible
import com.weldavik.app.viewModel.SharedRewardsViewModel

open class RewardsSpecialOfferListFragment(rewardsViewModel: SharedRewardsViewModel? = null) : BaseRewardsListFragment(rewardsViewModel) {

    override val screenType = TrackingName.VIEW_PRIVILEGE_SPECIAL_OFFER

    final override fun onAfterViewsReady() {
        with(rewardViewModel) {
            getRewardListFail.observe(viewLifecycleOwner) { hideLoading() }
            specialOfferRewards.observe(viewLifecycleOwner) {
                // A null value changes nothing: the adapter keeps its rows and loading continues
                // until a list or a failure arrives.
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
