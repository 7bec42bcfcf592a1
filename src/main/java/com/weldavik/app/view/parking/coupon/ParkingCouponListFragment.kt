package com.weldavik.app.view.parking.coupon

import android.content.Context
import com.weldavik.app.R
import com.weldavik.app.view.rewards.redemption.RedemptionsListFragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.viewmodel.ParkingViewModel
import app.model.status.CouponStatus
import app.screen.TrackingName

class ParkingCouponListFragment : RedemptionsListFragment() {

    override val screenType = TrackingName.VIEW_PARKING_COUPON_DETAIL
    override val screenName = "ParkingCouponRedemptionDetailFragment"
    override val status = CouponStatus.AVAILABLE

    /**
     * Loads only coupons with the AVAILABLE status.
     */
    override fun refresh() {
        viewModel.couponList(status)
    }

    override fun onViewsReady() {
        super.onViewsReady()
        adapter.enabled = false
        binding!!.placeholder.apply {
            setBadgeId(R.drawable.placeholder_parking)
            setTitle(localizedString(R.string.msg_no_setup_car))
            setBody(localizedString(R.string.msg_no_setup_car_description))
            setPositiveButtonText("")
            setNegativeButtonEnabled(false)
        }
    }

    override fun onAfterViewsReady() {
        super.onAfterViewsReady()
        // Every refreshLiveData emission reloads the list, on top of the reload in onResume.
        parkingViewModel.refreshLiveData.observe(viewLifecycleOwner) {
            refresh()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The parent fragment must implement FragmentCallback; a failed cast is rethrown with
            // a shorter message.
            callback = parentFragment as RedemptionsListFragment.FragmentCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("must be implement fragment callback")
        }
    }

    override fun onResume() {
        super.onResume()
        refresh()
    }

    /**
     * Left empty because loading goes through refresh instead.
     */
    override fun loadData() {}

    /**
     * Activity-scoped, so refresh events raised on other parking screens reach this list.
     */
    private val parkingViewModel: ParkingViewModel by activityViewModel()
}
