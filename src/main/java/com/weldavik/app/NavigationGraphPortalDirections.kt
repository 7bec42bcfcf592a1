/*
 * Offers a single factory for the argument-free question action in the portal graph.
 */
package com.weldavik.app

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class NavigationGraphPortalDirections private constructor() {
  companion object {
    fun actionToQuestion(): NavDirections = ActionOnlyNavDirections(R.id.action_to_question)
  }
}
