/*
 * Builds the NavDirections used to leave the redemption detail screen. actionToCarDetails and
 * actionUseCoupon return actions that carry no arguments. actionToSelectCar packs a gift id and a
 * quantity into a Bundle. The last five factories forward unchanged to
 * NavigationGraphMyCarDirections.
 */
package com.weldavik.app.view.parking.coupon

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.weldavik.app.NavigationGraphMyCarDirections
import com.weldavik.app.R

/**
 * The private constructor leaves the companion factories as the only way to use this class.
 */
class ParkingCouponRedemptionDetailFragmentDirections private constructor() {
  data class ActionToSelectCar(
    val giftId: String,
    val rewardQuantity: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_select_Car

    /**
     * The Bundle is rebuilt on every read. Its keys giftId and rewardQuantity must match the keys
     * that ParkingCouponSelectCarFragmentArgs.fromBundle reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("giftId", this.giftId)
        result.putInt("rewardQuantity", this.rewardQuantity)
        return result
      }
  }

  companion object {
    fun actionToCarDetails(): NavDirections = ActionOnlyNavDirections(R.id.action_to_car_details)

    fun actionToSelectCar(giftId: String, rewardQuantity: Int): NavDirections =
        ActionToSelectCar(giftId, rewardQuantity)

    fun actionUseCoupon(): NavDirections = ActionOnlyNavDirections(R.id.action_use_coupon)

    fun actionToRegisterVehicle(): NavDirections = NavigationGraphMyCarDirections.actionToRegisterVehicle()

    fun actionBackToCarDetails(): NavDirections = NavigationGraphMyCarDirections.actionBackToCarDetails()

    /**
     * carIndex defaults to -1, the same fallback that ParkingCouponsFragmentArgs uses when
     * carIndex is absent.
     */
    fun startDestinationCoupon(carIndex: Int = -1): NavDirections =
        NavigationGraphMyCarDirections.startDestinationCoupon(carIndex)

    fun startDestinationAdd(): NavDirections = NavigationGraphMyCarDirections.startDestinationAdd()

    fun startDestinationDetail(): NavDirections = NavigationGraphMyCarDirections.startDestinationDetail()
  }
}
