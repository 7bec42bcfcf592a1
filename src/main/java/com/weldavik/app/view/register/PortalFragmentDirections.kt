/*
 * Supplies the navigation actions available from the portal screen: login and register carry only
 * an action id with no arguments, while the question action is taken from the portal graph's
 * shared directions.
 */
package com.weldavik.app.view.register

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.weldavik.app.NavigationGraphPortalDirections
import com.weldavik.app.R

class PortalFragmentDirections private constructor() {
    companion object {
        fun actionToLogin(): NavDirections = ActionOnlyNavDirections(R.id.action_to_login)

        fun actionToQuestion(): NavDirections = NavigationGraphPortalDirections.actionToQuestion()

        fun actionToRegister(): NavDirections = ActionOnlyNavDirections(R.id.action_to_register)
    }
}
