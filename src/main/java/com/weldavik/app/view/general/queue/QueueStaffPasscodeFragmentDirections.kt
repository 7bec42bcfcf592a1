/*
 * Supplies the navigation actions for the staff passcode screen, each forwarding to the matching
 * global action of the app graph; unlike the queue screen it offers no staff passcode action.
 */
package com.weldavik.app.view.general.queue

import androidx.navigation.NavDirections
import com.weldavik.app.NavigationGraphAppDirections

class QueueStaffPasscodeFragmentDirections private constructor() {
    companion object {
        fun actionToMainPage(): NavDirections {
            return NavigationGraphAppDirections.actionToMainPage()
        }

        fun actionToQueue(): NavDirections {
            return NavigationGraphAppDirections.actionToQueue()
        }

        fun actionToLanguage(): NavDirections {
            return NavigationGraphAppDirections.actionToLanguage()
        }

        fun actionToQrCode(): NavDirections {
            return NavigationGraphAppDirections.actionToQrCode()
        }
    }
}
