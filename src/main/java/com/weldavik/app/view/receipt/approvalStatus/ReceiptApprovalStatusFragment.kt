/*
 * Shows a paged list of receipt approval records and refetches it on search, date pick,
 * pull-to-refresh, placeholder reload, clear-history and new-submission events, each asking
 * statusViewModel for records again. Each transactionSessions emission stops the refresh spinner
 * and hands the pages to the adapter, whose load-state listener toggles the empty placeholder. The
 * date filter opens a bottom calendar and reads its result back under the same request key.
 * Tapping a row's sale or e-payment receipt opens the preview with the record id and a flag that
 * selects which receipt is shown.
 */
package com.weldavik.app.view.receipt.approvalStatus

import androidx.navigation.fragment.findNavController
import app.view.base.BaseFragment
import com.jakewharton.rxbinding4.widget.editorActions
import com.weldavik.app.NavigationGraphPointsRegistrationDirections
import com.weldavik.app.R
import com.weldavik.app.databinding.FragmentReceiptApprovalStatusBinding
import com.weldavik.app.model.receipt.TransactionRecord
import com.weldavik.app.adapter.ReceiptApprovalStatusAdapter
import com.weldavik.app.viewModel.SharedReceiptViewModel
import app.screen.TrackingName
import com.weldavik.app.widget.base.observable.clicks
import com.tormera.ui_utils.extension.hide
import com.tormera.ui_utils.extension.show
import com.weldavik.app.view.receipt.viewModel.ReceiptApprovalStatusViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.weldavik.app.extension.bottomCalendar
import com.weldavik.app.extension.navCallback
import java.util.Date

class ReceiptApprovalStatusFragment :
    BaseFragment<FragmentReceiptApprovalStatusBinding>(), ReceiptApprovalStatusAdapter.AdapterCallback {

    /**
     * The activity's, so every fragment of that activity shares this instance.
     */
    val sharedViewModel: SharedReceiptViewModel by activityViewModel()
    val statusViewModel: ReceiptApprovalStatusViewModel by viewModel()

    /**
     * Built lazily because requireContext() throws before the fragment is attached; this fragment
     * is passed as the adapter's callback for receipt taps.
     */
    val listViewModel: ReceiptApprovalStatusAdapter by lazy { ReceiptApprovalStatusAdapter(requireContext(), this) }

    override fun onViewsReady() {
        val recyclerView = binding.recyclerView
        val adapter = listViewModel
        recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter

        // Editor actions on the search field search by keyword.
        binding.searchBar.searchInput.editorActions().subscribe {
            // The keyword is stored before setSearchActive triggers the fetch, so the fetch
            // already sees the typed text; it becomes null when the field's text is null.
            statusViewModel.keyword.value = binding.searchBar.searchInput.text?.toString()
            setSearchActive(false)
        }

        binding.actionButton.clicks().subscribe {
            // Clears the whole history, then shows what is left.
            statusViewModel.clearAllHistory()
            loadData()
        }

        // The key built here must match the one passed to navCallback in onAfterViewsReady, or the
        // picked date never comes back; the calendar preselects the current filter date, or today
        // when none is set.
        binding.filterView.clicks().subscribe {
            // The receipts of the month of a day picked up to today.
            findNavController().bottomCalendar("${parentActivity.appConstants.REQUEST_KEY_BOTTOM_CALENDAR}.receipt.status", Date(0), Date(), statusViewModel.filteredDate.value ?: Date())
        }

        // Pull-to-refresh reloads with the current filter.
        binding.swipeRefreshLayout.setOnRefreshListener { loadData() }

        val placeholder = binding.placeholderView
        placeholder.title = getString(R.string.noDataTitle)
        val message = getString(R.string.noDataMessage)
        placeholder.body = message
        val actionText = getString(R.string.reload)
        val continueButton = placeholder.binding.actionButton
        continueButton.text = actionText
        continueButton.clicks().subscribe { loadData() }
    }

    override fun onVisible() {
        // The spinner stays on until receipts emit.
        binding.swipeRefreshLayout.isRefreshing = true
    }

    override fun onAfterViewsReady() {
        statusViewModel.transactionSessions.observe(viewLifecycleOwner) {
            // Despite its name, onBack only stops the spinner; each emission ends the refresh
            // shown from onVisible or a pull.
            onBack()
            listViewModel.submitData(viewLifecycleOwner.lifecycle, it)
        }
        // Runs on every load-state change; an item count of 0 shows the placeholder, so it can
        // also appear while the first page is still loading.
        listViewModel.addLoadStateListener {
            if (listViewModel.itemCount == 0) binding.placeholderView.show() else binding.placeholderView.hide()
        }

        // A new submission shows in the history.
        sharedViewModel.submitReceiptSuccess.observe(viewLifecycleOwner) {
            loadData()
        }

        statusViewModel.transactionReceiptImage.observe(viewLifecycleOwner) { }

        findNavController().navCallback<Date>("${parentActivity.appConstants.REQUEST_KEY_BOTTOM_CALENDAR}.receipt.status", viewLifecycleOwner).subscribe {
            // The picked date is stored before the fetch so that the fetch filters by it.
            statusViewModel.filteredDate.value = it
            statusViewModel.getApprovalStatusRecords()
        }
    }

    /**
     * The keyboard is always hidden; the search reloads the history with the current keyword.
     */
    fun setSearchActive(active: Boolean) = with(binding.searchBar) {
        val keyboard = requireContext().getSystemService(android.view.inputmethod.InputMethodManager::class.java)
        keyboard?.hideSoftInputFromWindow(searchInput.windowToken, 0)
        // The search passes false here, while loadData passes true.
        statusViewModel.getApprovalStatusRecords(active)
    }

    override fun loadData() {
        statusViewModel.getApprovalStatusRecords(true)
    }

    override fun onShowSaleReceipt(record: TransactionRecord) {
        // true makes the preview load the sale receipt of this record.
        findNavController().navigate(NavigationGraphPointsRegistrationDirections.actionToReceiptPreview(record.id.toString(), true))
    }

    override fun onShowEPaymentReceipt(record: TransactionRecord) {
        // false makes the preview load the e-payment receipt of the same record.
        findNavController().navigate(NavigationGraphPointsRegistrationDirections.actionToReceiptPreview(record.id.toString(), false))
    }

    override val screenType = TrackingName.VIEW_DIGITAL_RECEIPT_HISTORY

    override val screenName =
        ReceiptApprovalStatusFragment::class.java.simpleName

    fun onBack() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    val searchResetOnStart: Boolean = true
}
