/*
 * Lets the third tutorial page reach any of the three tutorial actions; each companion function
 * takes no arguments and returns NavigationHomeTutorialDirections' directions for it.
 */
package com.weldavik.app.view.home.tutorial

import androidx.navigation.NavDirections

import com.weldavik.app.NavigationHomeTutorialDirections

class Tutorial3FragmentDirections private constructor() {
  companion object {
    fun actionToTutorial1(): NavDirections =
        NavigationHomeTutorialDirections.actionToTutorial1()

    fun actionToTutorial2(): NavDirections =
        NavigationHomeTutorialDirections.actionToTutorial2()

    fun actionToTutorial3(): NavDirections =
        NavigationHomeTutorialDirections.actionToTutorial3()
  }
}
