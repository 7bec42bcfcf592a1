/*
 * Hosts the wallet screens and turns the shared wallet view model's outputs into navigation,
 * loading and error display. setupViews starts the first load of payment methods, and
 * observeViewModel reacts to what comes back: it switches between the card list and the empty
 * screen, opens the add-payment destination when a URL arrives, and passes each failure to
 * handleError. onPaymentStatus receives the result of adding a card. On success it leaves the
 * add-payment page and calls refresh, which reloads the same list that drives the list-or-empty
 * switch.
 */
package com.weldavik.app.view.wallet

import com.tormera.api_utils.model.ApiError
import app.wallet.WalletRefreshable
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import com.weldavik.app.NavigationWalletDirections
import com.weldavik.app.R
import com.weldavik.app.databinding.ActivityWalletBinding
import com.weldavik.app.view.base.BaseActivity
import com.weldavik.app.viewModel.SharedWalletViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.callbacks3.PaymentCallback
import app.payment.PaymentStatus
import com.weldavik.app.extension.promptDialog

class WalletActivity : BaseActivity<ActivityWalletBinding>(),
    WalletRefreshable,
    PaymentCallback {

    /**
     * The wallet's fragments share this view model through the activity.
     */
    val walletViewModel: SharedWalletViewModel by viewModel()

    override fun setupViews() {
        walletViewModel.loadPaymentMethods()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        walletViewModel.isLoading.observe(this) { event ->
            event.getContentIfNotHandled()?.let { if (it) showLoading() else hideLoading() }
        }
        // The four failure streams share one handler, so each error is shown the same way through
        // handleError with true.
        listOf(walletViewModel.getPaymentMethodInfoFailed, walletViewModel.deletePaymentMethodFailed,
            walletViewModel.setAsDefaultFailed, walletViewModel.addPaymentMethodUrlFailed).forEach { failed ->
            failed.observe(this) { event -> event.getContentIfNotHandled()?.let { handleError(it, true) } }
        }
        // An empty wallet shows the empty screen; once a card is saved the list comes back.
        walletViewModel.paymentMethods.observe(this) { methods ->
            val current = navController().currentDestination?.id
            // The observer acts only while the list or the empty screen is current, so a reload
            // while the add-payment page is open does not pull the user away; a null list is
            // ignored.
            if (methods == null || (current != R.id.walletFragment && current != R.id.walletEmptyFragment)) return@observe
            val target = if (methods.isEmpty()) R.id.walletEmptyFragment else R.id.walletFragment
            // Popping the current screen inclusively replaces it instead of stacking it, so Back
            // leaves the wallet. For example, with walletFragment current and an empty list,
            // walletEmptyFragment is shown and walletFragment is removed.
            if (target != current) navController().navigate(target, null, NavOptions.Builder().setPopUpTo(current, true).build())
        }
        walletViewModel.addPaymentMethodUrl.observe(this) { event ->
            event.getContentIfNotHandled()?.let { navController().navigate(NavigationWalletDirections.actionToAddPayment(it)) }
        }
    }

    /**
     * The controller is looked up from the navFragmentWrapper host on every call.
     */
    private fun navController() = findNavController(R.id.navFragmentWrapper)

    companion object {
        const val DEFAULT_MODE = 0
    }

    override fun onPaymentStatus(status: PaymentStatus, tokenId: Int?) {
        when (status) {
            // A saved (or already saved) card: back to the wallet, which reloads.
            PaymentStatus.SUCCESS, PaymentStatus.REPEATED -> {
                // The pop comes before the reload, so when the new list arrives the wallet screen
                // is current again and the guard in the paymentMethods observer lets the switch
                // happen.
                navController().popBackStack()
                refresh()
                // The same card again: the wallet says it is saved already.
                if (status == PaymentStatus.REPEATED) navController().promptDialog("${appConstants.REQUEST_KEY_PROMPT_DIALOG}.add.payment.duplicated",
                    getLocalizedString(R.string.wallet_card_duplicated_title), getLocalizedString(R.string.wallet_card_duplicated_message), getLocalizedString(R.string.general_ok))
            }
            // A failure is shown as an ApiError with code -1.
            PaymentStatus.FAILED -> handleError(ApiError(-1), true)

            // Cancelling goes through onBackPressed rather than popping the nav controller
            // directly.
            PaymentStatus.CANCELLED -> onBackPressed()

            else -> Unit
        }
    }

    override fun onPaymentFailed(status: PaymentStatus) {
    }

    /**
     * The fragments reach this through WalletRefreshable; for example, a swipe refresh in
     * WalletFragment calls listener?.refresh().
     */
    override fun refresh() {
        walletViewModel.loadPaymentMethods()
    }

}
