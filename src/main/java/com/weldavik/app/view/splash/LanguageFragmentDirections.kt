/*
 * Gives the language screen four NavDirections factories. Each one takes no arguments and returns
 * the NavigationGraphAppDirections action of the same name.
 */
package com.weldavik.app.view.splash

import androidx.navigation.NavDirections

import com.weldavik.app.NavigationGraphAppDirections

class LanguageFragmentDirections private constructor() {
  companion object {
    fun actionToLanguage(): NavDirections = NavigationGraphAppDirections.actionToLanguage()

    fun actionToMainPage(): NavDirections = NavigationGraphAppDirections.actionToMainPage()

    fun actionToQrCode(): NavDirections = NavigationGraphAppDirections.actionToQrCode()

    fun actionToQueue(): NavDirections = NavigationGraphAppDirections.actionToQueue()
  }
}
