/*
 * Points the shared filter screen at the regular rewards. The current filter comes from
 * normalRewardsFilter, the full option set from originalNormalRewardsFilter and the unfiltered
 * list from originalNormalRewards, and the chosen filter is written back through setState.
 */
package com.weldavik.app.view.rewards.reward

import com.weldavik.app.view.rewards.reward.base.BaseRewardsFilterFragment
import com.weldavik.app.viewModel.RewardFilter
import app.screen.TrackingName

class RewardRegularFilterFragment : BaseRewardsFilterFragment() {
    override val screenType: TrackingName
        get() = TrackingName.VIEW_PRIVILEGE_REWARDS_FILTER

    /**
     * Both filter getters use !!, so the view model must have filled these values before the
     * screen reads them.
     */
    override val savedState: RewardFilter get() = rewardsViewModel.normalRewardsFilter.value!!

    override val rewards get() = rewardsViewModel.originalNormalRewards

    override val filterOptions: RewardFilter get() = rewardsViewModel.originalNormalRewardsFilter.value!!

    /**
     * setValue must run on the main thread, and a null state is stored as it is.
     */
    override fun setState(state: RewardFilter?) {
        rewardsViewModel.normalRewardsFilter.setValue(state)
    }

    override val screenName: String
        get() = TAG

    companion object {
        const val TAG = "RewardRegularFilterFragment"
    }
}
