/*
 * Builds the navigation actions open from the payment-settings screen. All six factories forward
 * directly to NavigationVehicleRegisterDirections, and this class adds no action ids or argument
 * packing of its own. The url and requestKey values pass through unchanged, so changing those
 * actions means editing the shared directions.
 */
package com.weldavik.app.view.parking.register

import androidx.navigation.NavDirections
import com.weldavik.app.NavigationVehicleRegisterDirections

class CarRegisterPaymentSettingsFragmentDirections private constructor() {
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
