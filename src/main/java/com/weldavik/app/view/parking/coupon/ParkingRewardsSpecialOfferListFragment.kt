/*
 * Lists special offer rewards on the parking rewards screen by reusing
 * RewardsSpecialOfferListFragment with the given view model. It reports itself for tracking as
 * VIEW_PARKING_SPECIAL_OFFER.
 */
package com.weldavik.app.view.parking.coupon

import com.weldavik.app.view.rewards.reward.RewardsSpecialOfferListFragment
import com.weldavik.app.viewModel.SharedRewardsViewModel
import app.screen.TrackingName

class ParkingRewardsSpecialOfferListFragment(
    rewardsViewModel: SharedRewardsViewModel? = null
) : RewardsSpecialOfferListFragment(rewardsViewModel) {
    override val screen: TrackingName = TrackingName.VIEW_PARKING_SPECIAL_OFFER

    override val screenType: TrackingName
        get() = screen
}
