/*
 * Exposes the actions reachable from the register activity, each forwarding its arguments
 * unchanged to the matching factory in the badges-detail graph directions, so the action ids and
 * argument bundles come from there.
 */
package com.weldavik.app.view.register

import androidx.navigation.NavDirections
import com.weldavik.app.NavigationBadgesDetailDirections
import com.weldavik.app.model.enums.PortalRoute
import com.weldavik.app.model.rewards.Reward

class RegisterActivityDirections private constructor() {
    companion object {
        fun actionToActivities(): NavDirections =
                NavigationBadgesDetailDirections.actionToActivities()

        /**
         * headline and body are passed through in that order, and swapping them at a call site
         * still compiles because both are strings.
         */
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
