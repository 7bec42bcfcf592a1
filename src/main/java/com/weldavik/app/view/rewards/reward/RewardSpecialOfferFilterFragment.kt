/*
 * Points the shared filter screen at the special offers. The current filter comes from
 * specialOfferRewardsFilter, the full option set from originalSpecialOfferRewardsFilter and the
 * unfiltered list from originalSpecialOfferRewards, and setState writes the choice back.
 */
package com.weldavik.app.view.rewards.reward

import com.weldavik.app.view.rewards.reward.base.BaseRewardsFilterFragment
import com.weldavik.app.viewModel.RewardFilter
import app.screen.TrackingName

class RewardSpecialOfferFilterFragment : BaseRewardsFilterFragment() {
    override val screenType: TrackingName
        get() = TrackingName.VIEW_PRIVILEGE_SPECIAL_OFFER_FILTER

    /**
     * Both filter getters use !!, so the view model must hold both values before this screen reads
     * them.
     */
    override val savedState: RewardFilter get() = rewardsViewModel.specialOfferRewardsFilter.value!!

    override val filterOptions: RewardFilter get() = rewardsViewModel.originalSpecialOfferRewardsFilter.value!!

    override val rewards get() = rewardsViewModel.originalSpecialOfferRewards

    /**
     * setValue must be called on the main thread; a null state is stored unchanged.
     */
    override fun setState(state: RewardFilter?) {
        rewardsViewModel.specialOfferRewardsFilter.setValue(state)
    }

    override val screenName: String
        get() = TAG

    companion object {
        const val TAG = "RewardSpecialOfferFilterFragment"
    }
}
