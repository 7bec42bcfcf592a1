package com.weldavik.app.view.parking.coupon

import com.weldavik.app.view.rewards.reward.RewardsRegularListFragment
import db.RewardsViewModel
import app.screen.TrackingName

class ParkingRewardsRegularListFragment(
    rewardsViewModel: RewardsViewModel
) : RewardsRegularListFragment(rewardsViewModel) {
    /**
     * Reports VIEW_PARKING_REWARDS as this list's screen type for tracking.
     */
    val screen: TrackingName = TrackingName.VIEW_PARKING_REWARDS

    override fun getScreenType(): TrackingName = screen
}
