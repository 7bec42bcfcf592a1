/*
 * Lists regular rewards on the parking rewards screen by reusing RewardsRegularListFragment with
 * the given view model. It reports itself for tracking as VIEW_PARKING_REWARDS.
 */
package com.weldavik.app.view.parking.coupon

import com.weldavik.app.view.rewards.reward.RewardsRegularListFragment
import com.weldavik.app.viewModel.SharedRewardsViewModel
import app.screen.TrackingName

class ParkingRewardsRegularListFragment(
    rewardsViewModel: SharedRewardsViewModel? = null
) : RewardsRegularListFragment(rewardsViewModel) {
    override val screen: TrackingName = TrackingName.VIEW_PARKING_REWARDS

    override val screenType: TrackingName
        get() = screen
}
