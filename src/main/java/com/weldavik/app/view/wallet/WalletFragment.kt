/*
 * Lists the saved cards from the activity-scoped wallet view model and sends the user's edits back
 * to it. Changes to the payment-method list rebuild the adapter's items. The isEditMode flag
 * switches the adapter, the buttons and the two footers together. A delete goes through the view
 * model's pendingDeletePaymentMethodId and then deletePayment, and saving the default card calls
 * setAsDefault. Pull to refresh goes through the host's WalletRefreshable, and the view model's
 * loading events drive the spinner.
 */
package com.weldavik.app.view.wallet

import app.screen.TrackingName
import android.content.Context
import androidx.core.view.isVisible
import app.wallet.WalletRefreshable
import com.weldavik.app.NavigationWalletDirections
import com.weldavik.app.R
import com.weldavik.app.adapter.PaymentAdapter
import com.weldavik.app.databinding.FragmentWalletBinding
import com.weldavik.app.model.view.PaymentItem
import com.weldavik.app.viewModel.SharedWalletViewModel
import extensions.navigationClicks
import app.view.base.BaseFragment
import com.weldavik.app.widget.base.observable.clicks
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * The saved cards. In edit mode a card can be made the default one or deleted.
 */
open class WalletFragment : BaseFragment<FragmentWalletBinding>() {
    /**
     * Set by casting the host in onAttach; only the swipe-refresh listener uses it here.
     */
    var listener: WalletRefreshable? = null

    private val walletViewModel: SharedWalletViewModel by activityViewModel()

    private val adapter by lazy {
        PaymentAdapter(object : PaymentAdapter.AdapterCallback {
            override fun onDeletePayment(item: PaymentItem) {
                // deletePayment takes no id, so this assignment must come before it.
                walletViewModel.pendingDeletePaymentMethodId.value = item.id
                walletViewModel.deletePayment()
            }
        })
    }

    private val analyticsScreen: TrackingName = TrackingName.VIEW_WALLET

    private val screenTitle: String = "WalletFragment"

    final override fun onViewsReady() {
        binding.appBar.navigationClicks().subscribe {
            requireActivity().finish()
        }
        binding.button.clicks().subscribe {
            walletViewModel.addPaymentMethod()
        }
        binding.thirdButton.clicks().subscribe {
            navigate(NavigationWalletDirections.actionToPaymentRecords())
        }
        binding.secondButton.clicks().subscribe {
            walletViewModel.toggleEditMode()
        }
        // Leaving edit mode saves the card that was ticked as the default one.
        binding.fourthButton.clicks().subscribe {
            // This uses the first item whose isDefault is true. For example, with [A(false),
            // B(true)] it calls setAsDefault(B.id); with no card marked, it only toggles edit
            // mode.
            adapter.list.firstOrNull { it.isDefault }?.let { walletViewModel.setAsDefault(it.id) }
                ?: walletViewModel.toggleEditMode()
        }
        binding.recyclerView.adapter = adapter
        with(binding.swipeRefreshLayout) {
            // A pull reloads through the activity's refresh, and the isLoading observer below then
            // sets the spinner.
            setOnRefreshListener { listener?.refresh() }
        }
    }

    final override fun onAfterViewsReady() {
        walletViewModel.paymentMethods.observe(viewLifecycleOwner) { methods ->
            adapter.replaceAll(methods.orEmpty().map {
                // A null list maps to no items, a null id becomes 0 and a null isDefault becomes
                // false.
                PaymentItem(it.id ?: 0, it.type, it.expiryDate, null, it.maskedNumber, it.image, it.isDefault == true)
            })
        }
        walletViewModel.isEditMode.observe(viewLifecycleOwner) { editMode ->
            adapter.toggleEditMode(editMode)
            // Every row is redrawn after the adapter's mode changes.
            adapter.notifyDataSetChanged()
            // In edit mode the edit button is hidden and the second footer replaces the first one.
            binding.secondButton.visibility = if (editMode) android.view.View.GONE else android.view.View.VISIBLE
            binding.footerLayout.isVisible = !editMode
            binding.secondFooterLayout.isVisible = editMode
        }
        walletViewModel.isLoading.observe(viewLifecycleOwner) { event ->
            binding.swipeRefreshLayout.isRefreshing = event.peekContent()
        }
        walletViewModel.addPaymentEnabled.observe(viewLifecycleOwner) {
            binding.button.isEnabled = it
        }
        walletViewModel.tnc.observe(viewLifecycleOwner) {
            binding.textViewSecond.text = it
        }
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that is not a WalletRefreshable makes the cast throw, and it is rethrown with
            // this message.
            listener = context as WalletRefreshable?
        } catch (e: ClassCastException) {
            throw ClassCastException("must be implement fragment callback")
        }
    }

    final override val screenType: TrackingName get() = analyticsScreen

    final override val screenName: String get() = screenTitle

}
