/*
 * Car parking settings screen built on BaseParkingSettingFragment. It adds back navigation to the
 * app bar and saves the three switches through settingsViewModel in setupSubclassContent. Once
 * eventUpdateCarSetting reports the save, it navigates up.
 */
package com.weldavik.app.view.parking.mycar

import androidx.navigation.fragment.findNavController
import com.weldavik.app.view.parking.base.BaseParkingSettingFragment
import extensions.leftClicks
import app.screen.TrackingName

class MyCarParkingSettingsFragment : BaseParkingSettingFragment() {

    override val screenType: TrackingName = TrackingName.VIEW_PARKING_CAR_PARKING_SETTINGS


    override val screenName: String = "MyCarParkingSettingsFragment"

    override fun onViewsReady() {
        super.onViewsReady()

        binding.appBar.apply {
            leftClicks().subscribe { requireActivity().onBackPressedDispatcher.onBackPressed() }
        }
    }

    override fun onAfterViewsReady() {
        super.onAfterViewsReady()

        settingsViewModel.isLoading.observe(viewLifecycleOwner, {
        })

        // Navigates up once the settings are saved.
        settingsViewModel.eventUpdateCarSetting.observe(viewLifecycleOwner, { event ->
            event.getContentIfNotHandled()?.let {
                findNavController().navigateUp()
            }
        })
    }

    override fun setupSubclassContent() {
        // The arguments are positional: thirdSwitch goes first and firstSwitch last. Reordering
        // them sends each switch's value to a different setting.
        settingsViewModel.updateCarSettings(binding.thirdSwitch.isChecked, binding.secondSwitch.isChecked, binding.firstSwitch.isChecked)
    }
}
