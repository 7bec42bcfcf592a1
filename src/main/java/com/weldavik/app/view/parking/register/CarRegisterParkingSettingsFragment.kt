package com.weldavik.app.view.parking.register

import app.screen.TrackingName
import com.weldavik.app.view.parking.base.BaseParkingSettingFragment
import config.AppConfig
import helpers.navController
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.viewmodel.ParkingViewModel
import app.parking.AddCarParams
import register.FormViewModel
import results.resultEvents

/**
 * Parking-settings form for registering a car.
 */
class CarRegisterParkingSettingsFragment : BaseParkingSettingFragment() {

    private val screen = TrackingName.VIEW_PARKING_CAR_REGISTER_PARKING_SETTINGS

    override val screenName = "CarRegisterParkingSettingsFragment"

    private val parkingViewModel: ParkingViewModel by activityViewModel()

    private val settingsViewModel: FormViewModel by activityViewModel()

    override fun onViewsReady() {
        super.onViewsReady()
        // The user cannot change switch1, but its checked state is still sent as autoPayment.
        binding.switch1.isEnabled = false
    }

    override fun onAfterViewsReady() {
        // Navigation result keyed by the application id
        resultEvents(
            navController(),
            (appEnvironment().config() as AppConfig).applicationId + ".monthly.car",
            this,
            false
        ).observe { setupSubclassContent() }

        settingsViewModel.plateNumber.observe(viewLifecycleOwner) { plate -> updatePlateNumber(plate) }
        settingsViewModel.penaltyAmount.observe(viewLifecycleOwner) { amount -> updatePenaltyAmount(amount) }
        settingsViewModel.verificationType.observe(viewLifecycleOwner) { }
        settingsViewModel.tokenId.observe(viewLifecycleOwner) { }
        parkingViewModel.loadingState.observe(viewLifecycleOwner) { loading -> showLoading(loading) }
        parkingViewModel.dismissEvents.observe(viewLifecycleOwner) { dismissAll() }
        parkingViewModel.monthlyParkerEvents.observe(viewLifecycleOwner) { showMonthlyParkerDialog() }
        parkingViewModel.cardRegisteredEvents.observe(viewLifecycleOwner) { onCardRegistered() }
    }

    /**
     * plateNumber, verificationType and tokenId must already be set, or this throws a
     * NullPointerException. penaltyAmount may be null.
     */
    override fun setupSubclassContent() {
        val viewModel = parkingViewModel
        val formViewModel = settingsViewModel
        // The switch states are read at the moment the save runs, not when they change.
        val autoPayment = binding.switch1.isChecked
        val touchlessPayment = binding.switch2.isChecked
        val validateCoupon = binding.switch3.isChecked
        viewModel.saveCarSettings(
            AddCarParams(
                plateNumber = formViewModel.plateNumber.value!!,
                verificationType = formViewModel.verificationType.value!!,
                tokenId = formViewModel.tokenId.value!!,
                penaltyAmount = formViewModel.penaltyAmount.value,
                autoPayment = autoPayment,
                touchlessPayment = touchlessPayment,
                validateCoupon = validateCoupon
            )
        )
    }

    override fun getScreenType() = screen
}
