/*
 * Builds the navigation actions open from the registration-success screen. Payment and settings
 * actions forward to NavigationVehicleRegisterDirections, and the two car-list actions use
 * ActionOnlyNavDirections with no arguments. The two parking actions are local data classes that
 * each write a fromMenu flag into a new Bundle whenever arguments is read.
 */
package com.weldavik.app.view.parking.register

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.weldavik.app.NavigationVehicleRegisterDirections
import com.weldavik.app.R

class CarRegisterSuccessFragmentDirections private constructor() {
    /**
     * ActionToParking and ActionBackToParking write the same "fromMenu" key and differ only in
     * their action id. Because they are data classes, two instances with equal fromMenu compare
     * equal.
     */
    data class ActionToParking(
        val fromMenu: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_parking

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // putBoolean always writes the key, so the destination finds fromMenu present even
                // when its value is false.
                result.putBoolean("fromMenu", this.fromMenu)
                return result
            }
    }

    data class ActionBackToParking(
        val fromMenu: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_back_to_parking

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("fromMenu", this.fromMenu)
                return result
            }
    }

    companion object {
        fun actionToEmptyPayment(): NavDirections =
                NavigationVehicleRegisterDirections.actionToEmptyPayment()

        /**
         * This and actionBackToMyCarList differ only in action id, and neither passes arguments to
         * the destination.
         */
        fun actionToMyCarList(): NavDirections =
                ActionOnlyNavDirections(R.id.action_to_my_car_list)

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
         * The Boolean is stored as given; choosing between this action and actionBackToParking is
         * left to the caller.
         */
        fun actionToParking(fromMenu: Boolean): NavDirections = ActionToParking(fromMenu)

        fun actionBackToParking(fromMenu: Boolean): NavDirections = ActionBackToParking(fromMenu)

        fun actionBackToMyCarList(): NavDirections =
                ActionOnlyNavDirections(R.id.action_back_to_my_car_list)
    }
}
