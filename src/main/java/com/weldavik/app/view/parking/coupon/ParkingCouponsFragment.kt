/*
 * Implements the RedemptionRewardClickListener that a child coupon list such as
 * ParkingCouponListFragment needs from its parent. A tapped coupon opens its detail with a shared
 * element transition, and the car index from this fragment's own args is passed along. The app bar
 * back arrow navigates up, while the apply button finishes the whole activity.
 */
package com.weldavik.app.view.parking.coupon

import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.navigation.ActivityNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.view.base.BaseFragment
import com.jakewharton.rxbinding4.view.clicks
import com.weldavik.app.databinding.FragmentParkingCouponBinding
import com.weldavik.app.model.rewards.Reward
import app.nav.args.RedemptionRewardClickListener
import com.weldavik.app.view.parking.coupon.ParkingCouponsFragmentDirections.ActionToCouponDetails
import extensions.navigationClicks
import app.screen.TrackingName

class ParkingCouponsFragment : BaseFragment<FragmentParkingCouponBinding>(),
    RedemptionRewardClickListener {

    override val screenName = "ParkingCouponsFragment"
    override val screenType = TrackingName.VIEW_PARKING_COUPON

    private val args: ParkingCouponsFragmentArgs by navArgs()

    override fun onViewsReady() {
        val binding = this.binding!!
        binding.appBar.navigationClicks().subscribe { findNavController().navigateUp() }
        binding.applyButton.clicks().subscribe { requireActivity().finish() }
    }

    override fun onRedemptionClick(redemption: Reward, vararg views: View) {
        val activity = requireActivity()
        // Only views with a transition name take part in the shared element transition
        val pairs = views
            .filter { view -> !view.transitionName.isNullOrEmpty() }
            .map { view -> Pair(view, view.transitionName) }
            .toTypedArray()
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, *pairs)
        val extras = ActivityNavigatorExtras(options)

        // The car index is passed on unchanged, so the detail can tell whether a car was already
        // chosen.
        findNavController().navigate(
            ActionToCouponDetails(redemption, args.carIndex),
            extras
        )
    }
}
