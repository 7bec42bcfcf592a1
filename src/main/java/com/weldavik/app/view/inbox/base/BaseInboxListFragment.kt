package com.weldavik.app.view.inbox.base

import app.ui.adapters.InboxMessageAdapter
import android.content.Context
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.view.base.BaseFragment
import com.jakewharton.rxbinding4.swiperefreshlayout.refreshes
import com.weldavik.app.databinding.FragmentInboxListBinding
import dialog.setResultListener
import ext.setup
import inboxlist.InboxListListener
import app.viewmodel.ProfileViewModel
import app.sync.StatefulViewModel

abstract class BaseInboxListFragment : BaseFragment<FragmentInboxListBinding>() {

    lateinit var listener: InboxListListener

    /**
     * Activity-scoped, so list state is shared with other fragments of the same activity that
     * request ProfileViewModel.
     */
    private val inboxListViewModel by activityViewModels<ProfileViewModel>()

    abstract fun getAdapter(): InboxMessageAdapter
    abstract fun refresh()
    abstract fun getInboxViewModel(): StatefulViewModel

    /**
     * Final, so subclasses supply the adapter and refresh instead of reworking view setup.
     */
    final override fun onViewsReady() {
        with(binding) {
            recyclerView.setup(getAdapter())
            // A pull-to-refresh takes the same refresh path as the first load.
            swipeRefreshLayout.refreshes().subscribe { refresh() }
        }
    }

    final override fun onVisible() {
        binding.swipeRefreshLayout.isRefreshing = true
    }

    final override fun loadData() {
        refresh()
    }

    final override fun onBack() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    fun getListViewModel(): ProfileViewModel = inboxListViewModel

    // Publishes whether all or none of the messages are selected, and the ids of the selected ones
    fun updateSelectionState() = with(getListViewModel()) {
        // On an empty list both all and none return true, so both flags become true.
        page.value = getAdapter().items.all { it.isSelected }
        count.value = getAdapter().items.none { it.isSelected }
        getInboxViewModel().errorData.value = getAdapter().getSelectedMessages().map { it.id }
    }

    override fun onAfterViewsReady() {
        findNavController()
            .setResultListener(parentActivity.appConstants.promptDialogAction, viewLifecycleOwner, false)
            .subscribe { result ->
                if (result.isConfirmed) {
                    // Ids are read when the dialog is confirmed. Selection changes made while it
                    // was open count.
                    getInboxViewModel().delete.value = getAdapter().getSelectedMessages().map { it.id }
                }
            }
        // The selection state is published before deleteSelectedMessages removes the selected
        // items from the adapter.
        getInboxViewModel().successData.observe(viewLifecycleOwner) {
            refresh()
            updateSelectionState()
            getAdapter().deleteSelectedMessages()
        }
        getInboxViewModel().loadingData.observe(viewLifecycleOwner) {
            binding.swipeRefreshLayout.isRefreshing = true
        }
        getListViewModel().filter.observe(viewLifecycleOwner) {
            // A filter change drops the selection, so ids never carry over to a different filtered
            // set.
            getAdapter().clearSelection()
            updateSelectionState()
        }
        getListViewModel().loading.observe(viewLifecycleOwner) {
            // The full progress view is shown only when nothing is listed. Otherwise the list
            // stays visible under the swipe spinner.
            if (getAdapter().isEmpty()) {
                showInProgress()
            } else {
                binding.swipeRefreshLayout.isRefreshing = true
            }
        }
        getListViewModel().error.observe(viewLifecycleOwner) {
            binding.swipeRefreshLayout.isRefreshing = false
            showError(it)
        }
        getListViewModel().items.observe(viewLifecycleOwner) {
            showContent()
            getAdapter().setData(it)
            binding.swipeRefreshLayout.isRefreshing = false
            // Content is shown first, then replaced by the empty state when no items arrive.
            if (it.isEmpty()) {
                showEmpty()
            }
        }
        getListViewModel().selected.observe(viewLifecycleOwner) {
            updateSelectionState()
        }
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // Hosts must implement InboxListListener, or attach fails with ClassCastException.
            listener = context as InboxListListener
        } catch (e: ClassCastException) {
            throw ClassCastException("must be implement fragment callback")
        }
    }
}
