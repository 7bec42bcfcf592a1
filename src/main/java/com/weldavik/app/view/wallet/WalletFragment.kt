package com.weldavik.app.view.wallet

import app.screen.TrackingName
import android.content.Context
import androidx.core.os.bundleOf
import app.wallet.WalletRefreshable
import com.tormera.ui_utils.widget.DSTextView
import com.weldavik.app.R
import com.weldavik.app.databinding.FragmentWalletBinding
import dialog.setResultListener
import extensions.color
import extensions.highlightSpans
import extensions.navigationClicks
import extensions.setFlashSpans
import extensions.setupAdapter
import app.view.base.BaseFragment
import com.weldavik.app.widget.base.observable.clicks
import ui.navController
import ui.scrollChangeEvents

open class WalletFragment : BaseFragment<FragmentWalletBinding>() {
    var listener: WalletRefreshable? = null

    private val viewModel by lazy(LazyThreadSafetyMode.NONE) { walletRelation() }

    private val adapter by lazy { walletRecyclerViewAdapter() }

    private val analyticsScreen: TrackingName = TrackingName.VIEW_WALLET

    private val screenTitle: String = "WalletFragment"

    final override fun onViewsReady() {
        binding.appBar.navigationClicks().subscribe {
            viewModel.refresh()
        }
        binding.scrollView.scrollChangeEvents().subscribe {
            // Pull-to-refresh works only at scroll position 0. A null event counts as 1000, so it
            // is treated as not at the top and stays disabled.
            binding.swipeRefreshLayout.isEnabled = (it?.scrollY ?: 1000) == 0
        }

        updateTextView(binding.tncTextView)
        updateTextView(binding.emptyResultTncTextView)

        binding.addPaymentButton.clicks().subscribe {
            activityArgs<WalletDialogArgs> {
                navigate(R.id.walletBecomeMemberActivity, WalletDialog().buildArgs())
            }
        }
        binding.paymentRecordButton.clicks().subscribe {
            listener?.becomeMember()
        }
        binding.editModeButton.clicks().subscribe {
            viewModel.refresh()
        }
        binding.saveButton.clicks().subscribe {
            listener?.refresh()
        }
        with(binding.recyclerView) {
            setupAdapter(
                adapter = this@WalletFragment.adapter,
                spacing = R.drawable.padding_12,
                hasFixedSize = true,
            )
            itemAnimator = null
        }
        with(binding.swipeRefreshLayout) {
            // Stays off until a scroll event reports the top.
            isEnabled = false
            setColorSchemeColors(requireContext() color R.color.primary)
        }
    }


    final override fun onVisible() {
        // Shows the spinner and locks both buttons until the isLoading or isRefreshing observers
        // release them.
        binding.swipeRefreshLayout.isRefreshing = true
        binding.saveButton.isEnabled = false
        binding.editModeButton.isEnabled = false
    }

    final override fun onAfterViewsReady() {
        // Each result on the promptDialogAction + ".delete.payment" key triggers a refresh through
        // the host.
        navController()
            .setResultListener(
                parentActivity.appConfig.promptDialogAction + ".delete.payment",
                viewLifecycleOwner,
                false,
            )
            .observe {
                listener?.refresh()
            }
        // Only the item's displayPaymentId is passed on, under the "paymentId" key.
        viewModel.selectedItem.observe(viewLifecycleOwner) { (id, item) ->
            navigateWithId(
                navId = R.id.walletPaymentDetailFragment,
                args = bundleOf("paymentId" to item.displayPaymentId),
            )
        }
        viewModel.uiState.observe(viewLifecycleOwner) {
            // Load-more is allowed in every state except Loading.
            adapter.needToLoadMore = (it !is UiState.Loading)
        }
        viewModel.isLoading.observe(viewLifecycleOwner) {
            // The spinner follows isLoading only while no pull-to-refresh is running. isRefreshing
            // must already hold a value here.
            if (!viewModel.isRefreshing.value!!) {
                binding.swipeRefreshLayout.isRefreshing = it
            }
            binding.saveButton.isEnabled = !it
            binding.editModeButton.isEnabled = !it
        }
        viewModel.hasMoreItems.observe(viewLifecycleOwner) {
            adapter.hasMoreItems = it
        }
        viewModel.messageLiveData.observe(viewLifecycleOwner) {
            binding.root.showSnackBarMessage(it)
        }
        viewModel.selectionLiveData.observe(viewLifecycleOwner) {
            // The undo action stays available for 10000 ms, which is 10 s.
            binding.root.showSnackBarWithAction(
                messageBody = requireContext().getString(R.string.wallet_message_deletion_success),
                buttonText = "Undo",
                duration = 10000L,
                onClick = viewModel::undo
            )
        }
        viewModel.progressLiveData.observe(viewLifecycleOwner) {
            adapter.isLoading = it
        }
        viewModel.isRefreshing.observe(viewLifecycleOwner) {
            // This only turns the spinner off. A pull gesture already shows it.
            if (!it) {
                binding.swipeRefreshLayout.isRefreshing = it
            }
            binding.saveButton.isEnabled = !it
            binding.editModeButton.isEnabled = !it
        }
    }

    private fun updateTextView(view: DSTextView) {
        val highlight = requireContext().getString(R.string.wallet_button_get_card)
        val highlight2 = requireContext().getString(R.string.wallet_build_membership)
        view.text = requireContext().getString(R.string.wallet_terms, highlight, highlight2)
        view.setFlashSpans(
            highlight to {
                listener?.refresh()
            },
            highlight2 to {
                listener?.becomeMember()
            },
        )
        view.highlightSpans(
            highlight to requireContext().getColor(R.color.textSecondary),
            highlight2 to requireContext().getColor(R.color.textSecondary),
        )
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement WalletRefreshable fails here instead of leaving
            // listener null.
            listener = context as WalletRefreshable?
        } catch (e: ClassCastException) {
            throw ClassCastException("must be implement fragment callback")
        }
    }

    final override fun isQueueScreen(): Boolean {
        // A true loading flag is cleared first, so this always returns false.
        if (viewModel.isLoading.value == true) {
            viewModel.isLoading.value = false
        }
        return viewModel.isLoading.value ?: false
    }

    final override fun getScreenType(): TrackingName = analyticsScreen

    final override fun getScreenName(): String = screenTitle

    final override fun onBack() {
        // Undoes what onVisible set.
        binding.swipeRefreshLayout.isRefreshing = false
        binding.saveButton.isEnabled = true
        binding.editModeButton.isEnabled = true
    }

}
