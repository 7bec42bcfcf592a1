package com.weldavik.app.view.rewards.reward

import com.weldavik.app.view.rewards.reward.base.BaseRewardsFilterFragment
import app.viewmodel.RewardFilter
import app.screen.TrackingName

class RewardRegularFilterFragment : BaseRewardsFilterFragment() {
    override fun getScreenType(): TrackingName {
        return TrackingName.VIEW_PRIVILEGE_REWARDS_FILTER
    }

    /**
     * The !! needs regularFilter and regularFilterOptions to hold values before these getters run;
     * a null throws.
     */
    override val savedState: RewardFilter get() = viewModel.regularFilter.value!!

    override val rewards get() = viewModel.regularList

    override val filterOptions: RewardFilter get() = viewModel.regularFilterOptions.value!!

    override fun setState(state: RewardFilter?) {
        viewModel.regularFilter.setValue(state)
    }

    override fun getScreenName(): String {
        return TAG
    }

    companion object {
        const val TAG = "RewardRegularFilterFragment"
    }
}
