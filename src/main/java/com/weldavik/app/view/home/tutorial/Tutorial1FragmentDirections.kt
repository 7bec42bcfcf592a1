/*
 * Supplies the first tutorial page with factories for the three tutorial-graph actions, each
 * calling NavigationHomeTutorialDirections; the private constructor means they are called only
 * through the companion.
 */
package com.weldavik.app.view.home.tutorial

import androidx.navigation.NavDirections

import com.weldavik.app.NavigationHomeTutorialDirections

class Tutorial1FragmentDirections private constructor() {
  companion object {
    fun actionToTutorial1(): NavDirections =
        NavigationHomeTutorialDirections.actionToTutorial1()

    fun actionToTutorial2(): NavDirections =
        NavigationHomeTutorialDirections.actionToTutorial2()

    fun actionToTutorial3(): NavDirections =
        NavigationHomeTutorialDirections.actionToTutorial3()
  }
}
