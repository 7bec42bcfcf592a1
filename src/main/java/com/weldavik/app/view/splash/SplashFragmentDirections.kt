/*
 * Gives the splash screen the same four no-argument actions as LanguageFragmentDirections. Each
 * one calls the NavigationGraphAppDirections function of the same name directly.
 */
package com.weldavik.app.view.splash

import androidx.navigation.NavDirections

import com.weldavik.app.NavigationGraphAppDirections

class SplashFragmentDirections private constructor() {
  companion object {
    fun actionToLanguage(): NavDirections = NavigationGraphAppDirections.actionToLanguage()

    fun actionToMainPage(): NavDirections = NavigationGraphAppDirections.actionToMainPage()

    fun actionToQrCode(): NavDirections = NavigationGraphAppDirections.actionToQrCode()

    fun actionToQueue(): NavDirections = NavigationGraphAppDirections.actionToQueue()
  }
}
