/*
 * Holds four argument-free navigation actions in a companion, each returning the NavDirections
 * from the same-named NavigationGraphAppDirections function rather than the main graph's. The
 * private constructor blocks instances.
 */
package com.weldavik.app.view

import androidx.navigation.NavDirections
import com.weldavik.app.NavigationGraphAppDirections

class MainFragmentDirections private constructor() {
  companion object {
    public fun actionToLanguage(): NavDirections = NavigationGraphAppDirections.actionToLanguage()

    public fun actionToMainPage(): NavDirections = NavigationGraphAppDirections.actionToMainPage()

    public fun actionToQrCode(): NavDirections = NavigationGraphAppDirections.actionToQrCode()

    public fun actionToQueue(): NavDirections = NavigationGraphAppDirections.actionToQueue()
  }
}
