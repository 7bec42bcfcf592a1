/*
 * Offers two argument-free directions from redemption detail, one for a regular coupon and one for
 * a unique-code coupon, each holding only an action id.
 */
package com.weldavik.app

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class NavigationGraphRedemptionDetailDirections private constructor() {
  companion object {
    fun actionUseCoupon(): NavDirections = ActionOnlyNavDirections(R.id.action_use_coupon)

    fun actionUseUniqueCodeCoupon(): NavDirections = ActionOnlyNavDirections(R.id.action_use_unique_code_coupon)
  }
}
