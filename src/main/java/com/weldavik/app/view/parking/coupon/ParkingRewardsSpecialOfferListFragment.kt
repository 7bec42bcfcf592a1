package com.weldavik.app.view.parking.coupon

import com.weldavik.app.view.rewards.reward.RewardsSpecialOfferListFragment
import db.RewardsViewModel
import app.screen.TrackingName

class ParkingRewardsSpecialOfferListFragment(
    rewardsViewModel: RewardsViewModel
) : RewardsSpecialOfferListFragment(rewardsViewModel) {
    /**
     * Reports VIEW_PARKING_SPECIAL_OFFER as this list's screen type for tracking.
     */
    val screen: TrackingName = TrackingName.VIEW_PARKING_SPECIAL_OFFER

    override fun getScreenType(): TrackingName = screen
}
