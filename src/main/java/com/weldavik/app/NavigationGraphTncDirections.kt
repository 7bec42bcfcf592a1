/*
 * Supplies three argument-free directions, to pp, to tnc and to the disclaimer, each an
 * ActionOnlyNavDirections holding an action id and an empty argument Bundle.
 */
package com.weldavik.app

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class NavigationGraphTncDirections private constructor() {
  companion object {
    fun actionToPp(): NavDirections = ActionOnlyNavDirections(R.id.action_to_pp)

    fun actionToTnc(): NavDirections = ActionOnlyNavDirections(R.id.action_to_tnc)

    fun actionToDisclaimer(): NavDirections = ActionOnlyNavDirections(R.id.action_to_disclaimer)
  }
}
