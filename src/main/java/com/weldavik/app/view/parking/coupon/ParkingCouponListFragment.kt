/*
 * Lists the member's available parking coupons inside a parent fragment that handles their taps.
 * It reuses RedemptionsListFragment's adapter and placeholder, but its data comes from the
 * activity-scoped SharedParkingViewModel. Each onResume asks that model for parking info, and the
 * parkingRedemptionData observer replaces the list. The base class's own loadData is left empty so
 * the two sources don't mix.
 */
package com.weldavik.app.view.parking.coupon

import android.content.Context
import androidx.core.view.isVisible
import app.nav.args.RedemptionRewardClickListener
import com.weldavik.app.R
import com.weldavik.app.view.rewards.redemption.RedemptionsListFragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import com.weldavik.app.viewModel.SharedParkingViewModel
import com.weldavik.app.model.enums.rewards.RewardStatus
import app.screen.TrackingName

class ParkingCouponListFragment : RedemptionsListFragment() {

    override val screenType = TrackingName.VIEW_PARKING_COUPON_DETAIL
    override val screenName = "ParkingCouponRedemptionDetailFragment"
    override val status = RewardStatus.AVAILABLE

    fun refresh() {
        parkingViewModel.getParkingInfo()
    }

    override fun onViewsReady() {
        super.onViewsReady()
        binding.placeholder.apply {
            badgeId = R.drawable.placeholder_parking
            title = getLocalizedString(R.string.msg_no_setup_car)
            body = getLocalizedString(R.string.msg_no_setup_car_description)
            positiveButtonText = ""
            setNegativeButtonEnabled(false)
        }
    }

    override fun onAfterViewsReady() {
        super.onAfterViewsReady()
        // The member's parking coupons, as the car park lists them, on top of the reload in onResume.
        parkingViewModel.parkingRedemptionData.observe(viewLifecycleOwner) {
            // Null data clears the list and shows the no-car placeholder, the same as an empty
            // list.
            adapter.replaceAll(it.orEmpty()); binding.placeholder.isVisible = it.isNullOrEmpty()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The parent fragment must implement RedemptionRewardClickListener; a failed cast is
            // rethrown with a shorter message.
            fragmentCallback = parentFragment as RedemptionRewardClickListener
        } catch (e: ClassCastException) {
            throw ClassCastException("must be implement fragment callback")
        }
    }

    override fun onResume() {
        super.onResume()
        refresh()
    }

    /**
     * Empty on purpose: the list is filled only by the parkingRedemptionData observer.
     */
    override fun loadData() {}

    /**
     * The delegate resolves on first access, so declaring it after the methods that use it is
     * fine.
     */
    private val parkingViewModel: SharedParkingViewModel by activityViewModel()
}
