/*
 * Gives the parking history screen its navigation targets by forwarding each of the five companion
 * functions to NavigationGraphMyCarDirections, so this class adds no actions of its own.
 */
package com.weldavik.app.view.parking.info

import androidx.navigation.NavDirections
import com.weldavik.app.NavigationGraphMyCarDirections

class ParkingHistoryFragmentDirections private constructor() {
  companion object {
    /**
     * Leaving out carIndex forwards -1.
     */
    fun startDestinationCoupon(carIndex: Int = -1): NavDirections =
        NavigationGraphMyCarDirections.startDestinationCoupon(carIndex)

    fun actionBackToCarDetails(): NavDirections =
        NavigationGraphMyCarDirections.actionBackToCarDetails()

    fun actionToRegisterVehicle(): NavDirections =
        NavigationGraphMyCarDirections.actionToRegisterVehicle()

    fun startDestinationAdd(): NavDirections =
        NavigationGraphMyCarDirections.startDestinationAdd()

    fun startDestinationDetail(): NavDirections =
        NavigationGraphMyCarDirections.startDestinationDetail()
  }
}
