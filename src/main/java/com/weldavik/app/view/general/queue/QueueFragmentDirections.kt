/*
 * Supplies the navigation actions for the queue screen: four forward to the app-wide graph
 * actions, while the staff passcode action is built here from its action id alone.
 */
package com.weldavik.app.view.general.queue

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.weldavik.app.NavigationGraphAppDirections
import com.weldavik.app.R

class QueueFragmentDirections private constructor() {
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

        fun actionToStaffPasscode(): NavDirections {
            // ActionOnlyNavDirections carries just the action id, so this navigation passes no
            // arguments.
            return ActionOnlyNavDirections(R.id.action_to_staff_passcode)
        }
    }
}
