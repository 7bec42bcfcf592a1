/*
 * Lists where navigation may go from the use-coupon dialog. It defines no actions of its own, and
 * each of its five calls forwards to the my-car graph's shared directions.
 */
package com.weldavik.app.view.parking.mycar

import androidx.navigation.NavDirections
import com.weldavik.app.NavigationGraphMyCarDirections

class MyCarUseCouponDialogDirections private constructor() {
  companion object {
    fun actionBackToCarDetails(): NavDirections =
        NavigationGraphMyCarDirections.actionBackToCarDetails()

    fun actionToRegisterVehicle(): NavDirections =
        NavigationGraphMyCarDirections.actionToRegisterVehicle()

    fun startDestinationAdd(): NavDirections =
        NavigationGraphMyCarDirections.startDestinationAdd()

    /**
     * With no argument, -1 is passed on as the car index.
     */
    fun startDestinationCoupon(carIndex: Int = -1): NavDirections =
        NavigationGraphMyCarDirections.startDestinationCoupon(carIndex)

    fun startDestinationDetail(): NavDirections =
        NavigationGraphMyCarDirections.startDestinationDetail()
  }
}
