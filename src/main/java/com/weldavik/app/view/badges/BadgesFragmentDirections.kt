/*
 * Offers the two navigation actions used inside the badges flow, registration by portal route and
 * badge detail, and each forwards its argument to the matching NavigationBadgesDirections
 * function.
 */
package com.weldavik.app.view.badges

import androidx.navigation.NavDirections

import com.weldavik.app.NavigationBadgesDirections
import com.weldavik.app.model.badges.Badge
import com.weldavik.app.model.enums.PortalRoute

class BadgesFragmentDirections private constructor() {
  companion object {
    public fun actionToRegister(route: PortalRoute): NavDirections =
        NavigationBadgesDirections.actionToRegister(route)

    public fun actionToDetail(badge: Badge): NavDirections =
        NavigationBadgesDirections.actionToDetail(badge)
  }
}
