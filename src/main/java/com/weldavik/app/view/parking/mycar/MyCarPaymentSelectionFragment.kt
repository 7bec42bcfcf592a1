package com.weldavik.app.view.parking.mycar

import app.screen.TrackingName
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.weldavik.app.R
import com.weldavik.app.model.wallet.PaymentMethod
import com.weldavik.app.view.payment.PaymentSelectionFragment
import com.tormera.ui_utils.extension.hide
import extensions.rightClicks
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.ui.components.MenuAction
import com.weldavik.app.viewModel.SharedParkingViewModel

/**
 * Payment selection screen for saved car parking payments.
 */
class MyCarPaymentSelectionFragment : PaymentSelectionFragment() {

    override val screenName = "MyCarPaymentSelectionFragment"

    val parkingViewModel: SharedParkingViewModel by activityViewModel()

    override fun onViewsReady() {
        super.onViewsReady()
        binding.appBar.apply {
            rightButtonType = MenuAction.SAVE
            // Save gives the car the selected card for automatic payment.
            rightClicks().subscribe { getViewModel().selectedPaymentId.value?.let { parkingViewModel.updateCarPayment(it) } }
            binding.rightButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
        }
        binding.button.hide()
        // The car's current card starts selected.
        getViewModel().selectedPaymentId.value = parkingViewModel.selectedCar.value?.paymentMethod?.id
    }

    override fun onAfterViewsReady() {
        super.onAfterViewsReady()
        parkingViewModel.eventUpdateCarPayment.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { findNavController().navigateUp() }
        }
    }

    override val screenType = TrackingName.VIEW_PARKING_CAR_PAYMENT_SELECT

    /** With no saved card yet (only the in-app ways, under negative ids), the empty screen offers to add one. */
    override fun showPaymentMethods(methods: List<PaymentMethod>?) {
        super.showPaymentMethods(methods)
        if (methods.orEmpty().none { (it.id ?: 0) > 0 }) findNavController().navigate(MyCarPaymentSelectionFragmentDirections.actionToEmptyPayment())
    }
}
