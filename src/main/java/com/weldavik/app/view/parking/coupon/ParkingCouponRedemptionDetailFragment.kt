package com.weldavik.app.view.parking.coupon

import android.content.Context
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.nav.args.RedemptionCallback
import com.weldavik.app.R
import com.weldavik.app.view.rewards.redemption.RedemptionDetailFragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.parameter.parametersOf
import com.weldavik.app.viewModel.SharedParkingViewModel
import com.weldavik.app.view.rewards.redemption.viewModel.RedemptionDetailViewModel
import com.weldavik.app.model.enums.firebase.LogType
import app.screen.TrackingName

class ParkingCouponRedemptionDetailFragment : RedemptionDetailFragment(), RedemptionCallback {
    override val screenName = "ParkingCouponRedemptionDetailFragment"
    override val screenType = TrackingName.VIEW_PARKING_COUPON_DETAIL

    private val args: ParkingCouponRedemptionDetailFragmentArgs by navArgs()

    /** The detail's view model, shared with the activity as RedemptionDetailFragment reads it, made for this coupon. */
    private val couponViewModel: RedemptionDetailViewModel by activityViewModel {
        parametersOf(args.item)
    }

    private val parkingViewModel: SharedParkingViewModel by activityViewModel()

    override fun onAfterViewsReady() {
        super.onAfterViewsReady()
        // Once the coupon is on the car, the car's detail shows its new fee.
        parkingViewModel.eventApplyCoupon.observe(viewLifecycleOwner) { event -> event.getContentIfNotHandled()?.let { findNavController().navigate(ParkingCouponRedemptionDetailFragmentDirections.actionToCarDetails()) } }
        parkingViewModel.eventCouponNotAvailable.observe(viewLifecycleOwner) { event -> event.getContentIfNotHandled()?.let {
            AlertDialog.Builder(requireContext()).setMessage(R.string.lbl_parking_coupon_not_available).setPositiveButton(R.string.btn_cancel, null).show() } }
    }

    override fun onRedeemClick() {
        analytics.logEvent(
            LogType.EVENT_PARKING_USE_COUPON,
            ""
        )

        val giftId = args.item.giftId.orEmpty()
        // The quantity the member picked; the detail starts it at 1.
        val quantity = couponViewModel.useCouponQuantity.value!!

        // A non-negative carIndex reserves straight away for the selected car, or -1 when no car
        // is selected.
        if (args.carIndex >= 0) {
            parkingViewModel.applyCoupon(giftId, quantity, parkingViewModel.selectedCarIndex.value ?: -1)
        }
        else if (args.item.isParkingCoupon == true) {
            if (parkingViewModel.myCars.value?.peekContent()?.isNotEmpty() == true) {
                findNavController().navigate(ParkingCouponRedemptionDetailFragmentDirections.actionToSelectCar(giftId, quantity))
            } else {
                findNavController().navigate(ParkingCouponRedemptionDetailFragmentDirections.actionToRegisterVehicle())
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        couponViewModel
        try {
            // This fragment serves as its own RedemptionCallback.
            listener = this
        } catch (e: ClassCastException) {
            throw ClassCastException("must be implement fragment callback")
        }
    }

    override fun loadData() {
        super.loadData()

        // The activity's detail view model may hold an earlier coupon: this one is shown and
        // reloaded, with a quantity of 1 until the detail answers.
        couponViewModel.redemption.value = args.item
        couponViewModel.useCouponQuantity.value = 1

        Log.i("**", "selected car " + (parkingViewModel.selectedCarIndex.value != null))
        couponViewModel.getRedemptionDetail(applyToCar = parkingViewModel.selectedCarIndex.value != null)
    }
}
