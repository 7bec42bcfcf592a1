/*
 * Offers this screen's navigation actions by delegating each to the shared
 * NavigationPaymentDirections, so it exposes the same three routes; the private constructor leaves
 * only the companion functions.
 */
package com.weldavik.app.view.payment

import androidx.navigation.NavDirections

import com.weldavik.app.NavigationPaymentDirections

class AddPaymentMethodFragmentDirections private constructor() {
    companion object {
        fun actionToPayment(url: String): NavDirections = NavigationPaymentDirections.actionToPayment(url)
        fun actionToAuth(): NavDirections = NavigationPaymentDirections.actionToAuth()
        fun actionToMyCarCheckoutPayment(): NavDirections = NavigationPaymentDirections.actionToMyCarCheckoutPayment()
    }
}
