/*
 * Lets the member pick which car gets a parking coupon, using the gift id and quantity from the
 * navigation args. loadData fetches the cars through the activity-scoped SharedParkingViewModel
 * only if none were ever loaded, and the myCars observer fills CarSelectAdapter. A tap records the
 * checked index, the first button passes that index to applyCoupon, and eventApplyCoupon then
 * tells the host activity which index was used. The second button goes to vehicle registration
 * instead.
 */
package com.weldavik.app.view.parking.coupon

import app.ui.adapters.CarSelectAdapter
import android.content.Context
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.view.base.BaseFragment
import com.jakewharton.rxbinding4.view.clicks
import com.weldavik.app.R
import com.weldavik.app.databinding.FragmentParkingUseCouponBinding
import app.navigation.rewards.CarSelectionCallback
import com.weldavik.app.NavigationGraphMyCarDirections
import extensions.navigationClicks
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import com.weldavik.app.viewModel.SharedParkingViewModel
import app.screen.TrackingName

class ParkingCouponSelectCarFragment : BaseFragment<FragmentParkingUseCouponBinding>() {

    /**
     * This is the host activity, cast in onAttach; a host without CarSelectionCallback fails there
     * with a ClassCastException.
     */
    private var callback: CarSelectionCallback? = null
    /**
     * Created once and kept across view rebuilds, so the checked car survives a return from the
     * back stack.
     */
    private lateinit var adapter: CarSelectAdapter

    override val screenType = TrackingName.VIEW_PARKING_COUPON_SELECT_CAR
    override val screenName = "ParkingCouponSelectCarFragment"

    private val args: ParkingCouponSelectCarFragmentArgs by navArgs()

    private val parkingViewModel: SharedParkingViewModel by activityViewModel()

    override fun onViewsReady() {
        if (!::adapter.isInitialized) {
            // Tapping a car checks it; the confirm button reads it.
            adapter = CarSelectAdapter { carIndex ->
                adapter.selectedPosition = carIndex; adapter.notifyDataSetChanged()
            }
        }

        val binding = this.binding!!
        binding.appBar.apply {
            titleId = R.string.select_car_title
            navigationClicks().subscribe { findNavController().navigateUp() }
        }
        binding.couponRecyclerView.adapter = adapter

        // The index is read at click time, so it is whichever car was checked last.
        binding.couponFirstButton.clicks().subscribe {
            // The coupons go on the checked car.
            parkingViewModel.applyCoupon(args.giftId, args.rewardQuantity, adapter.selectedPosition)
        }
        binding.couponSecondButton.clicks().subscribe { findNavController().navigate(NavigationGraphMyCarDirections.actionToRegisterVehicle()) }
    }

    override fun onAfterViewsReady() {
        // Confirm is enabled only while there is a car to check.
        parkingViewModel.myCars.observe(viewLifecycleOwner) { cars ->
            adapter.items = cars.peekContent(); adapter.notifyDataSetChanged()
            // Example: an empty car list disables confirm, and one car enables it.
            binding.couponFirstButton.isEnabled = cars.peekContent().isNotEmpty()
        }

        // Once the coupons are on the car, the host shows it.
        parkingViewModel.eventApplyCoupon.observe(viewLifecycleOwner) { event -> event.getContentIfNotHandled()?.let { callback?.onCarSelected(adapter.selectedPosition) } }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            callback = context as CarSelectionCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("must be implement fragment callback")
        }
    }

    override fun onPause() {
        super.onPause()
        adapter.enabled = false
    }

    override fun onResume() {
        super.onResume()
        // The adapter is only created once the views are ready
        if (::adapter.isInitialized) {
            adapter.enabled = true
        }
    }

    override fun loadData() {
        // A null value means the cars were never loaded; an existing list, even an empty one, is
        // not fetched again.
        if (parkingViewModel.myCars.value == null) {
            parkingViewModel.getCars()
        }
    }
}
