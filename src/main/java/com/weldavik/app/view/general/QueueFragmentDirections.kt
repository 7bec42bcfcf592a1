/*
 * Gives the queue screen its navigation actions. Each one hands off to the matching shared action
 * in the app navigation graph, and the private constructor leaves only the companion functions to
 * call.
 */
package com.weldavik.app.view.general

import androidx.navigation.NavDirections
import com.weldavik.app.NavigationGraphAppDirections

class QueueFragmentDirections private constructor() {
    companion object {
        fun actionToLanguage(): NavDirections = NavigationGraphAppDirections.actionToLanguage()
        fun actionToMainPage(): NavDirections = NavigationGraphAppDirections.actionToMainPage()
        fun actionToQrCode(): NavDirections = NavigationGraphAppDirections.actionToQrCode()
        fun actionToQueue(): NavDirections = NavigationGraphAppDirections.actionToQueue()
    }
}
