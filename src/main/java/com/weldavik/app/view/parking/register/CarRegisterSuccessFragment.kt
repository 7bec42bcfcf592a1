/*
 * Ends car registration with a confirmation screen whose two buttons each navigate by a generated
 * direction; the base class's isQueueScreen flag is set to true for it.
 */
package com.weldavik.app.view.parking.register

import com.weldavik.app.widget.base.observable.clicks
import app.screen.TrackingName
import androidx.navigation.fragment.findNavController
import app.view.base.BaseFragment
import com.weldavik.app.databinding.FragmentParkingRegisteredBinding

/**
 * The view-car button goes back to the car list, and the parking button on to the car park screen.
 */
class CarRegisterSuccessFragment : BaseFragment<FragmentParkingRegisteredBinding>() {

    override val screenType: TrackingName = TrackingName.VIEW_PARKING_CAR_REGISTER_SUCCESS
    override val screenName = "CarRegisterSuccessFragment"

    override val isQueueScreen: Boolean
        get() = true

    override fun onViewsReady() {
        binding.apply {
            firstButton.clicks().subscribe {
                findNavController().navigate(CarRegisterSuccessFragmentDirections.actionBackToMyCarList())
            }
            secondButton.clicks().subscribe {
                // Passes false as the parking direction's only argument.
                findNavController().navigate(CarRegisterSuccessFragmentDirections.actionBackToParking(false))
            }
        }
    }
}
