/*
 * Builds the navigation actions open from the parking-settings screen. The shared payment and
 * settings actions forward to NavigationVehicleRegisterDirections. The registration-success and
 * form actions take no arguments and are wrapped directly in ActionOnlyNavDirections with this
 * screen's own action ids.
 */
package com.weldavik.app.view.parking.register

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.weldavik.app.NavigationVehicleRegisterDirections
import com.weldavik.app.R

class CarRegisterParkingSettingsFragmentDirections private constructor() {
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

        /**
         * ActionOnlyNavDirections supplies an empty argument Bundle, so the destination receives
         * nothing beyond the action id itself; adding an argument later means replacing it with a
         * NavDirections class like those in the other screens.
         */
        fun actionToRegistrationSuccess(): NavDirections =
                ActionOnlyNavDirections(R.id.action_to_registration_success)

        fun actionToForm(): NavDirections = ActionOnlyNavDirections(R.id.action_to_form)
    }
}
