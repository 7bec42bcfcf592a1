/*
 * Supplies the directions that leave the my-car list screen. actionToCarDetails is a local action
 * by id with no arguments. Every other method forwards to NavigationGraphMyCarDirections, the same
 * graph-level calls the detail and settings screens expose.
 */
package com.weldavik.app.view.parking.mycar

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.weldavik.app.NavigationGraphMyCarDirections
import com.weldavik.app.R

class MyCarListFragmentDirections private constructor() {
    companion object {
        fun actionBackToCarDetails(): NavDirections =
                NavigationGraphMyCarDirections.actionBackToCarDetails()

        fun actionToCarDetails(): NavDirections =
                ActionOnlyNavDirections(R.id.action_to_car_details)

        fun actionToRegisterVehicle(): NavDirections =
                NavigationGraphMyCarDirections.actionToRegisterVehicle()

        fun startDestinationAdd(): NavDirections = NavigationGraphMyCarDirections.startDestinationAdd()

        /**
         * carIndex keeps its default of -1 when omitted and is passed through unchanged.
         */
        fun startDestinationCoupon(carIndex: Int = -1): NavDirections =
                NavigationGraphMyCarDirections.startDestinationCoupon(carIndex)

        fun startDestinationDetail(): NavDirections = NavigationGraphMyCarDirections.startDestinationDetail()
    }
}
