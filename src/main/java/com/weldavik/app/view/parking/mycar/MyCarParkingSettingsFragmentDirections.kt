/*
 * Supplies the directions that leave the my-car parking-settings screen. Every method forwards to
 * NavigationGraphMyCarDirections and there are no local actions, so changing a target or an
 * argument means changing that graph factory.
 */
package com.weldavik.app.view.parking.mycar

import androidx.navigation.NavDirections
import com.weldavik.app.NavigationGraphMyCarDirections

class MyCarParkingSettingsFragmentDirections private constructor() {
    companion object {
        fun actionBackToCarDetails(): NavDirections =
                NavigationGraphMyCarDirections.actionBackToCarDetails()

        fun actionToRegisterVehicle(): NavDirections =
                NavigationGraphMyCarDirections.actionToRegisterVehicle()

        fun startDestinationAdd(): NavDirections = NavigationGraphMyCarDirections.startDestinationAdd()

        fun startDestinationCoupon(carIndex: Int = -1): NavDirections =
                NavigationGraphMyCarDirections.startDestinationCoupon(carIndex)

        fun startDestinationDetail(): NavDirections = NavigationGraphMyCarDirections.startDestinationDetail()
    }
}
