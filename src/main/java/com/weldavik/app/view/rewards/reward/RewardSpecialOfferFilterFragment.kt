package com.weldavik.app.view.rewards.reward

import com.weldavik.app.view.rewards.reward.base.BaseRewardsFilterFragment
import app.viewmodel.RewardFilter
import app.screen.TrackingName

class RewardSpecialOfferFilterFragment : BaseRewardsFilterFragment() {
    override fun getScreenType(): TrackingName {
        return TrackingName.VIEW_PRIVILEGE_SPECIAL_OFFER_FILTER
    }

    /**
     * The !! needs specialFilter and specialFilterOptions to hold values before these getters run;
     * a null throws.
     */
    override val savedState: RewardFilter get() = viewModel.specialFilter.value!!

    override val filterOptions: RewardFilter get() = viewModel.specialFilterOptions.value!!

    override val rewards get() = viewModel.specialOfferList

    override fun setState(state: RewardFilter?) {
        viewModel.specialFilter.setValue(state)
    }

    override fun getScreenName(): String {
        return TAG
    }

    companion object {
        const val TAG = "RewardSpecialOfferFilterFragment"
    }
}
