/*
 * Supplies the navigation targets reachable from the empty-payment screen. Five calls forward
 * unchanged to the my-car graph's shared directions. The add-payment action is built here and
 * carries a URL as its only argument.
 */
package com.weldavik.app.view.parking.mycar

import android.os.Bundle
import androidx.navigation.NavDirections
import com.weldavik.app.NavigationGraphMyCarDirections
import com.weldavik.app.R

class MyCarPaymentEmptyFragmentDirections private constructor() {
  /**
   * Being a data class, two instances holding the same URL compare equal.
   */
  data class ActionToAddPayment(
    val url: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_add_payment

    /**
     * A fresh Bundle is built on every read, holding the URL under the key "url", the name the
     * destination reads it back by.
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

    fun actionToAddPayment(url: String): NavDirections = ActionToAddPayment(url)
  }
}
