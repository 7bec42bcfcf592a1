package com.weldavik.app.view.parking.coupon

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.nav.args.RedemptionCallback
import com.weldavik.app.R
import com.weldavik.app.view.rewards.redemption.RedemptionDetailFragment
import app.navigation.rewards.RedemptionDetailFragmentArgs
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.viewmodel.ParkingViewModel
import app.rewards.viewmodel.RedemptionDetailViewModel
import app.screen.TrackingName

class ParkingCouponRedemptionDetailFragment : RedemptionDetailFragment(), RedemptionCallback {
    override val screenName = "ParkingCouponRedemptionDetailFragment"
    override val screenType = TrackingName.VIEW_PARKING_COUPON_DETAIL

    private val args: RedemptionDetailFragmentArgs by navArgs()

    override val viewModel: RedemptionDetailViewModel by viewModel {
        parametersOf(args.item)
    }

    private val parkingViewModel: ParkingViewModel by activityViewModel()

    override fun onAfterViewsReady() {
        super.onAfterViewsReady()
        parkingViewModel.dialogEvents.observe(viewLifecycleOwner) { showDialog(it) }
        parkingViewModel.errorDialogEvents.observe(viewLifecycleOwner) { showErrorDialog(it) }
        parkingViewModel.errorEvent.observe(viewLifecycleOwner) { showError(it) }
        // Reruns the group check after each records reload, since the selected page can change
        // with it.
        parkingViewModel.recordsSummary.observe(viewLifecycleOwner) {
            viewModel.checkGroup(parkingViewModel.selectedPage.value != null)
        }
    }

    override fun useCoupon() {
        analytics.logViewItem(
            TrackingName.EVENT_PARKING_USE_COUPON,
            ""
        )

        val giftId = args.item.giftId.orEmpty()
        // loadData posts 1 asynchronously; the !! throws if no value has arrived yet.
        val quantity = viewModel.rewardQuantity.value!!

        // A non-negative carIndex reserves straight away for the selected page, or -1 when no page
        // is selected.
        if (args.carIndex >= 0) {
            parkingViewModel.reserveCouponFlow(parkingViewModel.selectedPage.value ?: -1, giftId, quantity)
        }
        else if (args.item.isParkingCoupon == true) {
            if (parkingViewModel.recordsSummary.value?.isNotEmpty() == true) {
                val bundle = Bundle()
                bundle.putString("giftId", giftId)
                bundle.putInt("rewardQuantity", quantity)
                findNavController().navigate(R.id.action_to_select_car, bundle)
            } else {
                findNavController().navigate(R.id.action_to_car_setup, Bundle())
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // This fragment serves as its own RedemptionCallback.
            callback = this
        } catch (e: ClassCastException) {
            throw ClassCastException("must be implement fragment callback")
        }
    }

    override fun loadData() {
        super.loadData()

        // Posted values land after this method returns, so the checkGroup call below cannot depend
        // on them.
        viewModel.selectedItem.postValue(args.item)
        viewModel.rewardQuantity.postValue(1)

        // The check below uses the current selection; the recordsSummary observer repeats it once
        // the reload finishes.
        parkingViewModel.refreshRecords()
        Log.i("**", "selected car " + (parkingViewModel.selectedPage.value != null))
        viewModel.checkGroup(parkingViewModel.selectedPage.value != null)
    }
}
