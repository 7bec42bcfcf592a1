/*
 * Offers navigation requests for the vehicle registration flow. Three routes carry one string
 * each, and three carry none. ActionToAddPayment and ActionToPayment build identical Bundles under
 * "url" and differ only in actionId.
 */
package com.weldavik.app

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class NavigationVehicleRegisterDirections private constructor() {
  /**
   * Equality comes from requestKey alone, so two skip-dialog requests with the same key compare
   * equal.
   */
  data class ActionShowSkipDialog(
    val requestKey: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_show_skip_dialog

    /**
     * The dialog must read the string under the same "requestKey" key.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("requestKey", this.requestKey)
      return result
    }
  }

  data class ActionToAddPayment(
    val url: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_add_payment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("url", this.url)
      return result
    }
  }

  data class ActionToPayment(
    val url: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_payment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("url", this.url)
      return result
    }
  }

  companion object {
    fun actionToAddPayment(url: String): NavDirections = ActionToAddPayment(url)

    /**
     * ActionOnlyNavDirections gives these routes an action id and no arguments.
     */
    fun actionToSelectionPayment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_selection_payment)

    fun actionToEmptyPayment(): NavDirections = ActionOnlyNavDirections(R.id.action_to_empty_payment)

    fun actionToPayment(url: String): NavDirections = ActionToPayment(url)

    fun actionToSettings(): NavDirections = ActionOnlyNavDirections(R.id.action_to_settings)

    fun actionShowSkipDialog(requestKey: String): NavDirections = ActionShowSkipDialog(requestKey)
  }
}
