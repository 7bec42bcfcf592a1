/*
 * Builds the NavDirections used to leave the reward detail fragment for the portal, the redeem
 * confirmation, payment selection or redemptions. The portal and confirm-redeem actions are data
 * classes that pack their parameters into a new Bundle every time arguments is read. Payment
 * selection carries only an action id, and redemptions is delegated to
 * NavigationGraphRewardDetailDirections.
 */
package com.weldavik.app.view.rewards.reward

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.weldavik.app.NavigationGraphRewardDetailDirections
import com.weldavik.app.R
import com.weldavik.app.model.enums.PortalRoute
import java.io.Serializable

class RewardDetailFragmentDirections private constructor() {
  data class ActionToPortal(
    val route: PortalRoute
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_portal

    override val arguments: Bundle get() {
      val result = Bundle()
      // The route goes under "route" as a Parcelable if PortalRoute implements it, otherwise as a
      // Serializable; if it implements neither, reading arguments throws.
      if (Parcelable::class.java.isAssignableFrom(PortalRoute::class.java)) {
          result.putParcelable("route", this.route as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PortalRoute::class.java)) {
          result.putSerializable("route", this.route as Serializable)
      } else {
        throw UnsupportedOperationException(PortalRoute::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  data class ActionToConfirmRedeem(
    val requestKey: String,
    val point: Int,
    val price: Float
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_confirm_redeem

    /**
     * Each read builds a fresh Bundle holding the three values under their property names, typed
     * as String, Int and Float.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("requestKey", this.requestKey)
      result.putInt("point", this.point)
      result.putFloat("price", this.price)
      return result
    }
  }

  companion object {
    fun actionToConfirmRedeem(
      requestKey: String,
      point: Int,
      price: Float
    ): NavDirections = ActionToConfirmRedeem(requestKey, point, price)

    /**
     * No data class is needed here because the action carries no arguments.
     */
    fun actionToPaymentSelection(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_payment_selection)

    fun actionToPortal(route: PortalRoute): NavDirections = ActionToPortal(route)

    fun actionToRedemptions(): NavDirections =
        NavigationGraphRewardDetailDirections.actionToRedemptions()
  }
}
