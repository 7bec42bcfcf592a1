/*
 * Forwards every navigation call from the badge activities screen unchanged to
 * NavigationBadgesDetailDirections, so these methods return exactly what the shared badge-detail
 * graph builds for the same arguments. The private constructor and companion object mean callers
 * use it statically, e.g. BadgeActivitiesFragmentDirections.actionToReward(item), and it keeps no
 * state.
 */
package com.weldavik.app.view.badges

import androidx.navigation.NavDirections
import com.weldavik.app.NavigationBadgesDetailDirections
import com.weldavik.app.model.enums.PortalRoute
import com.weldavik.app.model.rewards.Reward

class BadgeActivitiesFragmentDirections private constructor() {
    companion object {
        fun actionToActivities() : NavDirections = NavigationBadgesDetailDirections.actionToActivities()
        fun actionToInfo(headline : String, body : String) : NavDirections
                = NavigationBadgesDetailDirections.actionToInfo(headline, body)
        fun actionToRedemption(item : Reward) : NavDirections
                = NavigationBadgesDetailDirections.actionToRedemption(item)
        fun actionToRegister(route : PortalRoute) : NavDirections
                = NavigationBadgesDetailDirections.actionToRegister(route)
        fun actionToReward(item : Reward) : NavDirections
                = NavigationBadgesDetailDirections.actionToReward(item)
    }
}
