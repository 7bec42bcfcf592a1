/*
 * Lists the navigation actions open from the add-payment screen. Each factory forwards straight to
 * NavigationVehicleRegisterDirections, so these actions are shared across the vehicle-register
 * graph, and their ids and argument keys are defined there; url and requestKey pass through
 * unchanged.
 */
package com.weldavik.app.view.parking.register

import androidx.navigation.NavDirections
import com.weldavik.app.NavigationVehicleRegisterDirections

class CarRegisterAddPaymentFragmentDirections private constructor() {
    companion object {
        fun actionToEmptyPayment(): NavDirections =
                NavigationVehicleRegisterDirections.actionToEmptyPayment()

        fun actionToSelectionPayment(): NavDirections =
                NavigationVehicleRegisterDirections.actionToSelectionPayment()

        fun actionToAddPayment(url: String): NavDirections =
                NavigationVehicleRegisterDirections.actionToAddPayment(url)

        fun actionToPayment(url: String): NavDirections =
                NavigationVehicleRegisterDirections.actionToPayment(url)

        fun actionShowSkipDialog(requestKey: String): NavDirections =
                NavigationVehicleRegisterDirections.actionShowSkipDialog(requestKey)

        fun actionToSettings(): NavDirections =
                NavigationVehicleRegisterDirections.actionToSettings()
    }
}
