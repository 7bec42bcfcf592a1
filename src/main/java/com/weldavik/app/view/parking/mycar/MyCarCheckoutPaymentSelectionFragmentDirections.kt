/*
 * Gives the my-car checkout payment-selection screen its three exits, each delegated to
 * NavigationPaymentDirections, with actionToPayment passing its url through unchanged.
 */
package com.weldavik.app.view.parking.mycar

import androidx.navigation.NavDirections
import com.weldavik.app.NavigationPaymentDirections

class MyCarCheckoutPaymentSelectionFragmentDirections private constructor() {
    companion object {
        fun actionToAuth(): NavDirections = NavigationPaymentDirections.actionToAuth()

        fun actionToMyCarCheckoutPayment(): NavDirections =
                NavigationPaymentDirections.actionToMyCarCheckoutPayment()

        fun actionToPayment(url: String): NavDirections = NavigationPaymentDirections.actionToPayment(url)
    }
}
