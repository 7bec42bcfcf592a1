/*
 * Builds the navigation targets reachable from the parking coupons screen. ActionToCouponDetails
 * carries a Reward and a car index, and packs them into a new Bundle each time its arguments are
 * read. actionToRewards carries no arguments, and the remaining companion functions return
 * whatever NavigationGraphMyCarDirections builds for the same names. The private constructor
 * leaves the companion functions as the only entry points.
 */
package com.weldavik.app.view.parking.coupon

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.weldavik.app.NavigationGraphMyCarDirections
import com.weldavik.app.R
import com.weldavik.app.model.rewards.Reward
import java.io.Serializable

class ParkingCouponsFragmentDirections private constructor() {
  data class ActionToCouponDetails(
    val item: Reward,
    val carIndex: Int = -1
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_coupon_details

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The test is made on the declared Reward type, not on the runtime class of item, and
        // Parcelable wins when Reward implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(Reward::class.java)) {
          result.putParcelable("item", this.item as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Reward::class.java)) {
          result.putSerializable("item", this.item as Serializable)
        } else {
          // This is thrown when arguments is read, not when the action object is created.
          throw UnsupportedOperationException(Reward::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // When carIndex is left out, as in actionToCouponDetails(reward), the Bundle holds -1
        // under carIndex.
        result.putInt("carIndex", this.carIndex)
        return result
      }
  }

  companion object {
    fun actionToCouponDetails(item: Reward, carIndex: Int = -1): NavDirections =
        ActionToCouponDetails(item, carIndex)

    fun actionToRewards(): NavDirections = ActionOnlyNavDirections(R.id.action_to_rewards)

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
