package com.weldavik.app.view.parking.register

import app.screen.TrackingName
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import com.weldavik.app.R
import com.weldavik.app.view.parking.base.BaseParkingSettingFragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import com.weldavik.app.viewModel.SharedParkingViewModel
import com.weldavik.app.view.parking.viewmodel.CarRegisterViewModel

/**
 * Parking-settings form for registering a car.
 */
class CarRegisterParkingSettingsFragment : BaseParkingSettingFragment() {

    override val screenType = TrackingName.VIEW_PARKING_CAR_REGISTER_PARKING_SETTINGS

    override val screenName = "CarRegisterParkingSettingsFragment"

    private val parkingViewModel: SharedParkingViewModel by activityViewModel()

    private val formViewModel: CarRegisterViewModel by activityViewModel()

    override fun onViewsReady() {
        super.onViewsReady()
        // The user cannot change the auto-payment switch, but its checked state is still sent as
        // autoPayment; a new car is registered with it on (saving needs it on).
        binding.secondSwitch.isChecked = true
        binding.secondSwitch.isEnabled = false
    }

    override fun onAfterViewsReady() {
        // Observed only to keep the form's derived values (verification type and number) computed.
        formViewModel.paymentVerificationType.observe(viewLifecycleOwner) { }
        formViewModel.verificationBinding.observe(viewLifecycleOwner) { }
        parkingViewModel.isLoading.observe(viewLifecycleOwner) { loading -> setVisible(loading.peekContent()) }
        parkingViewModel.registerCarSuccess.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { findNavController().navigate(CarRegisterParkingSettingsFragmentDirections.actionToRegistrationSuccess()) }
        }
        // A monthly parker's car is not registered here; a verification card already on another car
        // sends the member back to the form to change it.
        parkingViewModel.eventMonthlyParker.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                AlertDialog.Builder(requireContext()).setMessage(R.string.lbl_parking_monthly_parker)
                    .setPositiveButton(R.string.lbl_parking_car_limit_button, null).show()
            }
        }
        parkingViewModel.eventVerificationCardRegistered.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                AlertDialog.Builder(requireContext()).setMessage(R.string.lbl_parking_card_registered)
                    .setPositiveButton(R.string.lbl_parking_car_limit_button) { _, _ -> findNavController().navigate(CarRegisterParkingSettingsFragmentDirections.actionToForm()) }.show()
            }
        }
    }

    /**
     * The form's plate and verification type must already be set, or this throws a
     * NullPointerException.
     */
    override fun setupSubclassContent() {
        val viewModel = parkingViewModel
        // The switch states are read at the moment the save runs, not when they change.
        val autoPayment = binding.secondSwitch.isChecked
        val touchlessPayment = binding.thirdSwitch.isChecked
        val validateCoupon = binding.firstSwitch.isChecked
        viewModel.registerCar(formViewModel.registerCar(touchlessPayment, autoPayment, validateCoupon))
    }
}
