/*
 * Builds the navigation actions open from the empty-payment screen. Each factory is a direct
 * forward to NavigationVehicleRegisterDirections, with no local action ids and no argument
 * handling of its own. The url and requestKey strings reach the shared factory exactly as given,
 * so their keys and destinations are defined there.
 */
package com.weldavik.app.view.parking.register

import androidx.navigation.NavDirections
import com.weldavik.app.NavigationVehicleRegisterDirections

class CarRegisterPaymentEmptyFragmentDirections private constructor() {
    companion object {
        fun actionToSelectionPayment(): NavDirections =
                NavigationVehicleRegisterDirections.actionToSelectionPayment()

        fun actionToAddPayment(url: String): NavDirections =
                NavigationVehicleRegisterDirections.actionToAddPayment(url)

        fun actionToPayment(url: String): NavDirections =
                NavigationVehicleRegisterDirections.actionToPayment(url)

        fun actionShowSkipDialog(requestKey: String): NavDirections =
                NavigationVehicleRegisterDirections.actionShowSkipDialog(requestKey)

        fun actionToEmptyPayment(): NavDirections =
                NavigationVehicleRegisterDirections.actionToEmptyPayment()

        fun actionToSettings(): NavDirections =
                NavigationVehicleRegisterDirections.actionToSettings()
    }
}
