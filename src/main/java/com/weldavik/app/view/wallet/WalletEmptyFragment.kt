/*
 * Shows the empty wallet, with actions to add a card, open the payment records or close the
 * wallet, and shows the terms text from the activity-scoped wallet view model. Adding a card only
 * calls addPaymentMethod; the host activity watches for the resulting URL and navigates. When the
 * first card is saved, the activity's list observer replaces this screen with the card list.
 * onAttach keeps the host as a listener when it implements WalletRefreshable.
 */
package com.weldavik.app.view.wallet

import app.screen.TrackingName
import android.content.Context
import app.wallet.WalletRefreshable
import com.weldavik.app.NavigationWalletDirections
import com.weldavik.app.R
import com.weldavik.app.databinding.FragmentWalletEmptyBinding
import com.weldavik.app.viewModel.SharedWalletViewModel
import extensions.navigationClicks
import app.view.base.BaseFragment
import com.weldavik.app.widget.base.observable.clicks
import org.koin.androidx.viewmodel.ext.android.activityViewModel

open class WalletEmptyFragment : BaseFragment<FragmentWalletEmptyBinding>() {
    /**
     * Set in onAttach and left null when the host does not implement WalletRefreshable.
     */
    var listener: WalletRefreshable? = null

    private val walletViewModel: SharedWalletViewModel by activityViewModel()

    private val analyticsScreen: TrackingName = TrackingName.VIEW_WALLET

    private val screenTitle: String = "WalletFragment"

    override fun onViewsReady() {
        binding.appBar.navigationClicks().subscribe {
            // The back arrow finishes the whole activity instead of popping back to a previous
            // wallet screen.
            requireActivity().finish()
        }
        // Adding a card opens the gateway's page; the records stay reachable without cards.
        binding.button.clicks().subscribe {
            walletViewModel.addPaymentMethod()
        }
        binding.secondButton.clicks().subscribe {
            navigate(NavigationWalletDirections.actionToPaymentRecords())
        }
        binding.textView.text = requireContext().getString(R.string.wallet_empty)
    }

    override fun onAfterViewsReady() {
        // The terms text is observed after the views are bound, so binding.secondTextView exists
        // when updateDescription runs.
        walletViewModel.tnc.observe(viewLifecycleOwner) { text ->
            updateDescription(text)
        }
    }

    private fun updateDescription(description: String) {
        with(binding.secondTextView) {
            text = description
        }
    }

    /**
     * Declared final, so subclasses cannot change how the listener is captured.
     */
    final override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement the callback is left without a listener
            listener = (context as? WalletRefreshable) ?: return
        } catch (e: ClassCastException) {
            throw ClassCastException("must be implement fragment callback")
        }
    }

    override val screenType: TrackingName get() = analyticsScreen

    override val screenName: String get() = screenTitle

}
