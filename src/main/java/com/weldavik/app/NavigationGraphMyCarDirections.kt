/*
 * Builds NavDirections for actions in the my-car graph. Four actions carry no arguments and wrap
 * only an action ID in ActionOnlyNavDirections. The coupon action also carries a carIndex. The
 * private constructor means callers can only use the companion factories.
 */
package com.weldavik.app

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class NavigationGraphMyCarDirections private constructor() {
  /**
   * When the caller gives no carIndex, it is -1, the same default as the startDestinationCoupon
   * factory.
   */
  data class StartDestinationCoupon(
    val carIndex: Int = -1
  ) : NavDirections {
    override val actionId: Int = R.id.start_destination_coupon

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("carIndex", this.carIndex)
        return result
      }
  }

  companion object {
    fun startDestinationDetail(): NavDirections =
        ActionOnlyNavDirections(R.id.start_destination_detail)

    fun startDestinationAdd(): NavDirections = ActionOnlyNavDirections(R.id.start_destination_add)

    fun actionToRegisterVehicle(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_register_vehicle)

    fun actionBackToCarDetails(): NavDirections =
        ActionOnlyNavDirections(R.id.action_back_to_car_details)

    fun startDestinationCoupon(carIndex: Int = -1): NavDirections =
        StartDestinationCoupon(carIndex)
  }
}
