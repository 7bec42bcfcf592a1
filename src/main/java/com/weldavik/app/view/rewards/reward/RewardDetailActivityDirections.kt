/*
 * Exposes the navigation actions reachable from the reward detail activity by forwarding each call
 * unchanged to NavigationBadgesDetailDirections, so this class holds no state and builds no
 * arguments itself.
 */
package com.weldavik.app.view.rewards.reward

import androidx.navigation.NavDirections
import com.weldavik.app.NavigationBadgesDetailDirections
import com.weldavik.app.model.enums.PortalRoute
import com.weldavik.app.model.rewards.Reward

/**
 * The private constructor leaves the companion functions as the only way in.
 */
class RewardDetailActivityDirections private constructor() {
  companion object {
    fun actionToActivities(): NavDirections =
        NavigationBadgesDetailDirections.actionToActivities()

    fun actionToInfo(headline: String, body: String): NavDirections =
        NavigationBadgesDetailDirections.actionToInfo(headline, body)

    fun actionToRedemption(item: Reward): NavDirections =
        NavigationBadgesDetailDirections.actionToRedemption(item)

    fun actionToRegister(route: PortalRoute): NavDirections =
        NavigationBadgesDetailDirections.actionToRegister(route)

    fun actionToReward(item: Reward): NavDirections =
        NavigationBadgesDetailDirections.actionToReward(item)
  }
}
