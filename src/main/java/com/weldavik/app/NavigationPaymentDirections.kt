/*
 * Supplies navigation requests for the payment flow. Only ActionToPayment carries data: a url
 * string under "url". The auth and checkout routes use ActionOnlyNavDirections, which carries no
 * arguments.
 */
package com.weldavik.app

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class NavigationPaymentDirections private constructor() {
  data class ActionToPayment(
    val url: String
  ) : NavDirections {
    /**
     * This is stored once per instance rather than computed on each read, and it stays out of data
     * class equality.
     */
    override val actionId: Int = R.id.action_to_payment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("url", this.url)
      return result
    }
  }

  companion object {
    fun actionToAuth(): NavDirections = ActionOnlyNavDirections(R.id.action_to_auth)

    fun actionToPayment(url: String): NavDirections = ActionToPayment(url)

    fun actionToMyCarCheckoutPayment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_my_car_checkout_payment)
  }
}
