package com.weldavik.app.view.parking.base

import androidx.navigation.fragment.findNavController
import app.view.base.BaseFragment
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.checkedChanges
import com.weldavik.app.databinding.FragmentParkingSettingsBinding
import extensions.navigationClicks
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import com.weldavik.app.viewModel.SharedParkingViewModel

abstract class BaseParkingSettingFragment : BaseFragment<FragmentParkingSettingsBinding>() {

    protected val settingsViewModel: SharedParkingViewModel by activityViewModel()

    /**
     * Runs on each Next tap.
     */
    abstract fun setupSubclassContent()

    override fun onViewsReady() {
        val binding = this.binding!!
        binding.appBar.navigationClicks().subscribe { findNavController().navigateUp() }
        binding.deleteAccountButton.clicks().subscribe { setupSubclassContent() }
        // The switch and the car observer both set the button's isEnabled, so the most recent
        // event decides.
        binding.secondSwitch.checkedChanges().subscribe { checked ->
            binding.deleteAccountButton.isEnabled = checked
        }
    }

    override fun onAfterViewsReady() {
        // The selected car is observed with the view lifecycle as the owner; its settings fill
        // the switches (touchless, auto-payment, auto-coupon from the third to the first).
        settingsViewModel.selectedCar.observe(viewLifecycleOwner) { car ->
            binding?.deleteAccountButton?.isEnabled = car != null
            car ?: return@observe
            binding.thirdSwitch.isChecked = car.touchlessParking
            binding.secondSwitch.isChecked = car.autoPayment
            binding.firstSwitch.isChecked = car.autoCoupon
        }
        // Tied to the view lifecycle, so loading updates stop once the view is destroyed.
        settingsViewModel.isLoading.observe(viewLifecycleOwner) { state ->
            setVisible(state.peekContent())
        }
    }
}
