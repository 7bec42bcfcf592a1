/*
 * Offers the redeem dialog one way out, to redemptions, returning what
 * NavigationGraphRewardDetailDirections.actionToRedemptions builds.
 */
package com.weldavik.app.view.rewards.reward.view

import androidx.navigation.NavDirections

import com.weldavik.app.NavigationGraphRewardDetailDirections

class RedeemDialogDirections private constructor() {
  companion object {
    fun actionToRedemptions(): NavDirections =
        NavigationGraphRewardDetailDirections.actionToRedemptions()
  }
}
