/*
 * Builds the directions that leave the my-car detail screen. Local actions without arguments use
 * ActionOnlyNavDirections with an id from R. The two actions with arguments are data classes that
 * pack them into a Bundle. The remaining methods delegate to NavigationGraphMyCarDirections.
 * Because the argument classes are data classes, two directions with the same argument values
 * compare equal.
 */
package com.weldavik.app.view.parking.mycar

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.weldavik.app.NavigationGraphMyCarDirections
import com.weldavik.app.R

class MyCarDetailFragmentDirections private constructor() {
    /**
     * carIndex defaults to -1 when no car index is given, and actionToCoupon and
     * startDestinationCoupon use the same default.
     */
    data class ActionToCoupon(
        val carIndex: Int = -1
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_coupon

        /**
         * The getter builds a new Bundle on each read, so changes to a returned bundle never reach
         * later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("carIndex", this.carIndex)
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
        fun actionBackToCarDetails(): NavDirections =
                NavigationGraphMyCarDirections.actionBackToCarDetails()

        /**
         * ActionOnlyNavDirections holds only the action id and supplies an empty argument bundle.
         */
        fun actionBackToMyCarList(): NavDirections =
                ActionOnlyNavDirections(R.id.action_back_to_my_car_list)

        fun actionBackToParking(fromMenu: Boolean): NavDirections =
                ActionBackToParking(fromMenu)

        fun actionToCheckoutOption(): NavDirections =
                ActionOnlyNavDirections(R.id.action_to_checkout_option)

        fun actionToCoupon(carIndex: Int = -1): NavDirections =
                ActionToCoupon(carIndex)

        fun actionToMyCarList(): NavDirections =
                ActionOnlyNavDirections(R.id.action_to_my_car_list)

        fun actionToMyCarPayment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_to_my_car_payment)

        fun actionToParkingHistory(): NavDirections =
                ActionOnlyNavDirections(R.id.action_to_parking_history)

        fun actionToParkingSetting(): NavDirections =
                ActionOnlyNavDirections(R.id.action_to_parking_setting)

        fun actionToPaymentSelection(): NavDirections =
                ActionOnlyNavDirections(R.id.action_to_payment_selection)

        fun actionToRegisterVehicle(): NavDirections =
                NavigationGraphMyCarDirections.actionToRegisterVehicle()

        fun actionToRewards(): NavDirections = ActionOnlyNavDirections(R.id.action_to_rewards)

        /**
         * The startDestination methods delegate to the my-car graph rather than using local ids,
         * just as the list and settings screens do.
         */
        fun startDestinationAdd(): NavDirections = NavigationGraphMyCarDirections.startDestinationAdd()

        fun startDestinationCoupon(carIndex: Int = -1): NavDirections =
                NavigationGraphMyCarDirections.startDestinationCoupon(carIndex)

        fun startDestinationDetail(): NavDirections = NavigationGraphMyCarDirections.startDestinationDetail()
    }
}
