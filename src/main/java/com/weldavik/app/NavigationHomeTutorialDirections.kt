/*
 * Supplies three argument-free directions to tutorial steps one to three. They carry no state, so
 * moving between steps depends only on the action ids in the navigation resource.
 */
package com.weldavik.app

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class NavigationHomeTutorialDirections private constructor() {
  companion object {
    fun actionToTutorial1(): NavDirections = ActionOnlyNavDirections(R.id.action_to_tutorial_1)

    fun actionToTutorial2(): NavDirections = ActionOnlyNavDirections(R.id.action_to_tutorial_2)

    fun actionToTutorial3(): NavDirections = ActionOnlyNavDirections(R.id.action_to_tutorial_3)
  }
}
