/*
 * Builds the navigation targets reachable from the parking rewards screen. ActionToRewardDetail
 * holds one Reward and turns it into a new Bundle under the key item each time arguments is read.
 * A Reward type that is neither Parcelable nor Serializable therefore fails only at that point.
 * The other companion functions forward to NavigationGraphMyCarDirections unchanged.
 */
package com.weldavik.app.view.parking.coupon

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.weldavik.app.NavigationGraphMyCarDirections
import com.weldavik.app.R
import com.weldavik.app.model.rewards.Reward
import java.io.Serializable

class ParkingRewardsFragmentDirections private constructor() {
  data class ActionToRewardDetail(
    val item: Reward
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_reward_detail

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked before Serializable, and both checks look at the declared Reward
        // class rather than at the object held in item.
        if (Parcelable::class.java.isAssignableFrom(Reward::class.java)) {
          result.putParcelable("item", this.item as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Reward::class.java)) {
          result.putSerializable("item", this.item as Serializable)
        } else {
          throw UnsupportedOperationException(Reward::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionToRewardDetail(item: Reward): NavDirections = ActionToRewardDetail(item)

    /**
     * The default of -1 is passed on as is, so a caller that names no car gets -1.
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
