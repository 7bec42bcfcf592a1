/*
 * Exposes two directions out of the car-selection screen, each forwarded unchanged to
 * NavigationGraphRedemptionDetailDirections and carrying no arguments.
 */
package com.weldavik.app.view.parking.coupon

import androidx.navigation.NavDirections
import com.weldavik.app.NavigationGraphRedemptionDetailDirections

class ParkingCouponSelectCarFragmentDirections private constructor() {
  companion object {
    fun actionUseUniqueCodeCoupon(): NavDirections =
        NavigationGraphRedemptionDetailDirections.actionUseUniqueCodeCoupon()

    fun actionUseCoupon(): NavDirections = NavigationGraphRedemptionDetailDirections.actionUseCoupon()
  }
}
