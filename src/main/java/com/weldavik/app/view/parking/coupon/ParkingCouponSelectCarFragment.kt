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
import app.navigation.rewards.SelectCarFragmentArgs
import extensions.navigationClicks
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.viewmodel.ParkingViewModel
import app.rewards.viewmodel.RedemptionDetailViewModel
import app.screen.TrackingName

class ParkingCouponSelectCarFragment : BaseFragment<FragmentParkingUseCouponBinding>() {

    /**
     * Set from the hosting activity in onAttach, not from a parent fragment.
     */
    private var callback: CarSelectionCallback? = null
    private lateinit var adapter: CarSelectAdapter

    override val screenType = TrackingName.VIEW_PARKING_COUPON_SELECT_CAR
    override val screenName = "ParkingCouponSelectCarFragment"

    private val args: SelectCarFragmentArgs by navArgs()

    private val parkingViewModel: ParkingViewModel by activityViewModel()

    private val carsViewModel: RedemptionDetailViewModel by activityViewModel()

    override fun onViewsReady() {
        // Created once and kept when the view is recreated, so the current list and enabled state
        // stay on the same adapter.
        if (!::adapter.isInitialized) {
            // Tapping a car posts its index to the activity-scoped selectedPage, where the confirm
            // button reads it.
            adapter = CarSelectAdapter { carIndex ->
                parkingViewModel.selectedPage.postValue(carIndex)
            }
        }

        val binding = this.binding!!
        binding.appBar.apply {
            setTitleId(R.string.select_car_title)
            navigationClicks().subscribe { findNavController().navigateUp() }
        }
        binding.recyclerView.adapter = adapter

        binding.buttonConfirm.clicks().subscribe {
            // Passes -1 when no car page has been selected.
            callback?.onSelectedCar(parkingViewModel.selectedPage.value ?: -1)
        }
        binding.buttonOtherCar.clicks().subscribe { callback?.onAddOtherCar() }
    }

    override fun onAfterViewsReady() {
        // Confirm is enabled only while the activity-scoped view model holds a selected item.
        carsViewModel.selectedItem.observe(viewLifecycleOwner) { item ->
            binding?.buttonConfirm?.isEnabled = item != null
        }

        parkingViewModel.errorEvent.observe(viewLifecycleOwner) { showError(it) }
        parkingViewModel.recordsSummary.observe(viewLifecycleOwner) { adapter.submitList(it) }
        parkingViewModel.dialogEvents.observe(viewLifecycleOwner) { showDialog(it) }

        // Each refresh trigger reloads the records, which then reach the list through
        // recordsSummary.
        parkingViewModel.refreshTrigger.observe(viewLifecycleOwner) { parkingViewModel.refreshRecords() }
        parkingViewModel.errorDialogEvents.observe(viewLifecycleOwner) { showErrorDialog(it) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The activity must implement CarSelectionCallback; a failed cast is rethrown with a
            // shorter message.
            callback = context as CarSelectionCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("must be implement fragment callback")
        }
    }

    override fun onPause() {
        super.onPause()
        // Taps are ignored while paused.
        adapter.isEnabled = false
    }

    override fun onResume() {
        super.onResume()
        // The adapter is only created once the views are ready
        if (::adapter.isInitialized) {
            adapter.isEnabled = true
        }
    }

    override fun loadData() {
        // Loads only when no cars are held yet, so returning to this screen does not reload them.
        if (parkingViewModel.cars.value == null) {
            parkingViewModel.startLoad()
        }
    }
}
