package com.weldavik.app.view.parking.register

import com.weldavik.app.widget.base.observable.clicks
import app.screen.TrackingName
import app.view.base.BaseFragment
import com.weldavik.app.databinding.FragmentParkingRegisteredBinding

/**
 * The parent fragment must implement CarRegisterNavigator. The view-car button returns home, and
 * the parking button moves on to scanning.
 */
class CarRegisterSuccessFragment : BaseFragment<FragmentParkingRegisteredBinding>() {

    override val screenType: TrackingName = TrackingName.VIEW_PARKING_CAR_REGISTER_SUCCESS
    override val screenName = "CarRegisterSuccessFragment"

    override val isQueueScreen: Boolean
        get() = true

    override fun onViewsReady() {
        binding.apply {
            buttonViewCar.clicks().subscribe {
                (requireParentFragment() as CarRegisterNavigator).backToHome()
            }
            buttonParking.clicks().subscribe {
                (requireParentFragment() as CarRegisterNavigator).navigateToScan()
            }
        }
    }
}
