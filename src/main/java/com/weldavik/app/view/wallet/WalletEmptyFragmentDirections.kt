/*
 * Gives the empty-wallet screen the wallet graph's three payment actions; each companion function
 * delegates unchanged to `NavigationWalletDirections`, and the constructor is private.
 */
package com.weldavik.app.view.wallet

import androidx.navigation.NavDirections
import com.weldavik.app.NavigationWalletDirections

class WalletEmptyFragmentDirections private constructor() {
  companion object {
    fun actionToAddPayment(url: String): NavDirections =
        NavigationWalletDirections.actionToAddPayment(url)

    fun actionToPayment(): NavDirections = NavigationWalletDirections.actionToPayment()

    fun actionToPaymentRecords(): NavDirections =
        NavigationWalletDirections.actionToPaymentRecords()
  }
}
