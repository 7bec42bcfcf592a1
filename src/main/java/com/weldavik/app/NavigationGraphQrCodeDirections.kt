/*
 * Builds argument-free directions for the force-update and maintenance actions in the QR-code
 * graph.
 */
package com.weldavik.app

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class NavigationGraphQrCodeDirections private constructor() {
  companion object {
    fun actionToForceUpdate(): NavDirections = ActionOnlyNavDirections(R.id.action_to_force_update)

    fun actionToMaintenance(): NavDirections = ActionOnlyNavDirections(R.id.action_to_maintenance)
  }
}
