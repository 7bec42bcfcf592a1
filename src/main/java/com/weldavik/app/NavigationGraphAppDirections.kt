/*
 * Groups the argument-less actions used across the app graph; each factory returns an
 * ActionOnlyNavDirections holding only an action id.
 */
package com.weldavik.app

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class NavigationGraphAppDirections private constructor() {
  public companion object {
    public fun actionToQrCode(): NavDirections = ActionOnlyNavDirections(R.id.action_to_qr_code)

    public fun actionToMainPage(): NavDirections = ActionOnlyNavDirections(R.id.action_to_main_page)

    public fun actionToLanguage(): NavDirections = ActionOnlyNavDirections(R.id.action_to_language)

    public fun actionToQueue(): NavDirections = ActionOnlyNavDirections(R.id.action_to_queue)
  }
}
