/*
 * Offers the same three argument-free directions as DisclaimerFragmentDirections, each forwarding
 * directly to NavigationGraphTncDirections.
 */
package com.weldavik.app.view.general

import androidx.navigation.NavDirections
import com.weldavik.app.NavigationGraphTncDirections

class PrivacyPolicyFragmentDirections private constructor() {
  companion object {
    fun actionToDisclaimer(): NavDirections = NavigationGraphTncDirections.actionToDisclaimer()

    fun actionToPp(): NavDirections = NavigationGraphTncDirections.actionToPp()

    fun actionToTnc(): NavDirections = NavigationGraphTncDirections.actionToTnc()
  }
}
