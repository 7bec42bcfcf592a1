/*
 * Offers the single argument-free direction from reward detail to redemptions, holding only its
 * action id.
 */
package com.weldavik.app

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class NavigationGraphRewardDetailDirections private constructor() {
  companion object {
    fun actionToRedemptions(): NavDirections = ActionOnlyNavDirections(R.id.action_to_redemptions)
  }
}
