/*
 * Builds the navigation targets for three wallet actions from the companion factory functions. The
 * payment and payment-records targets carry only an action id. The add-payment target also carries
 * its url.
 */
package com.weldavik.app

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class NavigationWalletDirections private constructor() {
  data class ActionToAddPayment(
    val url: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_add_payment

    /**
     * A new Bundle is built on each read, holding the url under the key "url".
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        return result
      }
  }

  companion object {
    public fun actionToPayment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_payment)

    public fun actionToPaymentRecords(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_payment_records)

    public fun actionToAddPayment(url: String): NavDirections = ActionToAddPayment(url)
  }
}
