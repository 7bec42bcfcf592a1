/*
 * Gives the terms screen its disclaimer, privacy and terms actions, each delegated to the terms
 * navigation graph's directions, and allows no instances.
 */
package com.weldavik.app.view.general

import androidx.navigation.NavDirections
import com.weldavik.app.NavigationGraphTncDirections

class TermsAndConditionsFragmentDirections private constructor() {
    companion object {
        fun actionToDisclaimer(): NavDirections = NavigationGraphTncDirections.actionToDisclaimer()
        fun actionToPp(): NavDirections = NavigationGraphTncDirections.actionToPp()
        fun actionToTnc(): NavDirections = NavigationGraphTncDirections.actionToTnc()
    }
}
