/*
 * Supplies the navigation targets reachable from the payment-selection screen. Five calls forward
 * unchanged to the my-car graph's shared directions. Two actions are defined here: one to the
 * empty-payment screen with no arguments, and one to the payment screen that carries a URL.
 */
package com.weldavik.app.view.parking.mycar

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.weldavik.app.NavigationGraphMyCarDirections
import com.weldavik.app.R

class MyCarPaymentSelectionFragmentDirections private constructor() {
  data class ActionToPayment(
    val url: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_payment

    /**
     * Rebuilt on each read, with the URL stored under the key "url", which the destination uses to
     * read it back.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("url", this.url)
      return result
    }
  }

  companion object {
    fun actionBackToCarDetails(): NavDirections =
        NavigationGraphMyCarDirections.actionBackToCarDetails()

    fun actionToRegisterVehicle(): NavDirections =
        NavigationGraphMyCarDirections.actionToRegisterVehicle()

    fun startDestinationAdd(): NavDirections =
        NavigationGraphMyCarDirections.startDestinationAdd()

    fun startDestinationCoupon(carIndex: Int = -1): NavDirections =
        NavigationGraphMyCarDirections.startDestinationCoupon(carIndex)

    fun startDestinationDetail(): NavDirections =
        NavigationGraphMyCarDirections.startDestinationDetail()

    /**
     * ActionOnlyNavDirections yields an empty arguments Bundle, so no data travels with this
     * action.
     */
    fun actionToEmptyPayment(): NavDirections = ActionOnlyNavDirections(R.id.action_to_empty_payment)

    fun actionToPayment(url: String): NavDirections = ActionToPayment(url)
  }
}
