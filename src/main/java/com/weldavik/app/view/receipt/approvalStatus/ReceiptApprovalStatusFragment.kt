package com.weldavik.app.view.receipt.approvalStatus

import G5.w4_2
import androidx.navigation.fragment.NavHostFragment
import H5.g0_2
import androidx.lifecycle.ViewModelProvider
import app.view.base.BaseFragment
import com.weldavik.app.R
import com.weldavik.app.databinding.FragmentReceiptApprovalStatusBinding
import config.AppConfig
import dialog.observeResult
import app.ui.adapters.p0_2
import helper.hideKeyboard
import java.util.Objects
import app.ui.adapters.ReceiptStatusAdapter
import app.viewmodel.ReportViewModel
import app.screen.TrackingName
import ui.attachAdapter
import com.tormera.ui_utils.extension.hide
import com.tormera.ui_utils.extension.show
import app.ui3.PrintViewModel

class ReceiptApprovalStatusFragment :
    BaseFragment<FragmentReceiptApprovalStatusBinding>() {

    /**
     * Scoped to the activity, so every fragment of that activity shares this instance. The NONE
     * mode does no locking, so first access must stay on one thread.
     */
    val sharedViewModel: ReportViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity())[ReportViewModel::class.java]
    }
    /**
     * Scoped to this fragment, unlike sharedViewModel.
     */
    val viewModel: PrintViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[PrintViewModel::class.java]
    }

    val listViewModel: ReceiptStatusAdapter by lazy { ReceiptStatusAdapter(this) }

    override fun onViewsReady() {
        val onError = Ce.b_2.e

        g0_2.a(binding.placeholderView.binding.continueButton)
            .g(Ee.b_2({ setSearchActive(false) }, onError))

        val recyclerView = binding.recyclerView
        val adapter = listViewModel
        // Load-more asks for loadReceipts(false); refresh, filter and reload ask for true.
        adapter.loadMoreEvents.g(Ee.b_2({ viewModel.loadReceipts(false) }, onError))
        adapter.refreshEvents.g(Ee.b_2({ loadData() }, onError))
        recyclerView.attachAdapter(adapter)

        // Editor actions on the search field, subscribed only from the main thread
        val searchView = binding.searchBar.searchView
        val alwaysHandled = Q8.a_2.a
        val searchObserver: xe.e_2<Int> = Ee.b_2({ setSearchActive(false) }, onError)
        // A null observer fails here with "observer is null" before any listener is built.
        Objects.requireNonNull(searchObserver, "observer is null")
        try {
            // The listener is attached only when this check passes; otherwise the field gets no
            // editor-action listener.
            if (w4_2.a(searchObserver)) {
                val listener = V8.d_2(searchView, searchObserver, alwaysHandled)
                searchObserver.c(listener)
                searchView.setOnEditorActionListener(listener)
            }
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw p0_2.c(e, e, "Actually not, but can't throw other exceptions due to RS", e)
        }

        g0_2.a(binding.searchBar.cancelButton).g(Ee.b_2({
            binding.searchBar.searchView.text = null
            setSearchActive(false)
        }, onError))

        g0_2.a(binding.filterView).g(Ee.b_2({ loadData() }, onError))

        // Pull-to-refresh events, subscribed only from the main thread
        val swipeRefreshLayout = binding.swipeRefreshLayout
        val refreshObserver: xe.e_2<Unit> = Ee.b_2({ loadData() }, onError)
        Objects.requireNonNull(refreshObserver, "observer is null")
        try {
            if (w4_2.a(refreshObserver)) {
                val listener = P8.a_2(swipeRefreshLayout, refreshObserver)
                refreshObserver.c(listener)
                swipeRefreshLayout.setOnRefreshListener(listener)
            }
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw p0_2.c(e, e, "Actually not, but can't throw other exceptions due to RS", e)
        }

        val placeholder = binding.placeholderView.binding
        placeholder.titleView.text = getString(R.string.noDataTitle)
        val message = getString(R.string.noDataMessage)
        placeholder.messageView.text = message
        val actionText = getString(R.string.reload)
        val continueButton = placeholder.continueButton
        continueButton.text = actionText
        g0_2.a(continueButton).g(Ee.b_2({ loadData() }, onError))
    }

    override fun onVisible() {
        // The spinner stays on until receipts emit, because that observer calls onBack.
        binding.swipeRefreshLayout.isRefreshing = true
    }

    override fun onAfterViewsReady() {
        observeResult(NavHostFragment.findNavController(this), (app.appConfig as AppConfig).bottomPickerAction, this, false)
            .f { loadData() }

        // searchResetOnStart is always true, so this always runs and also triggers
        // loadReceipts(false).
        if (searchResetOnStart) {
            setSearchActive(false)
        }

        // Any emission, even an empty list, stops the refresh spinner.
        viewModel.receipts.observe(this) {
            onBack()
        }

        sharedViewModel.reportUpdated.observe(this) {
            loadData()
        }

        viewModel.searchActive.observe(this) {
            setSearchActive(it)
        }

        // Every filter change reloads with loadReceipts(true).
        viewModel.filter.observe(viewLifecycleOwner) {
            viewModel.loadReceipts(true)
        }
    }

    /**
     * The keyboard is always hidden. Cancel-button visibility changes only when leaving search:
     * shown if the keyword is non-empty, otherwise hidden.
     */
    fun setSearchActive(active: Boolean) = with(binding.searchBar) {
        searchView.hideKeyboard()
        if (!active) {
            if (!viewModel.keyword.value.isNullOrEmpty()) {
                cancelButton.show()
            } else {
                cancelButton.hide()
            }
        }

        viewModel.loadReceipts(active)
    }

    override fun loadData() {
        viewModel.loadReceipts(true)
    }

    override val screenType = TrackingName.VIEW_DIGITAL_RECEIPT_HISTORY

    override val screenName =
        ReceiptApprovalStatusFragment::class.java.simpleName

    override fun onBack() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    val searchResetOnStart: Boolean = true
}
