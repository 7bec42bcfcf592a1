package com.weldavik.app.view.inbox

import app.ui.adapters.InboxMessageAdapter
import com.weldavik.app.view.inbox.base.BaseInboxListFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.screen.TrackingName
import app.sync.FirstViewModel
import app.sync.StatefulViewModel

/**
 * Open, but every override is final, so subclasses cannot change tracking, adapter or loading.
 */
open class PersonalInboxListFragment : BaseInboxListFragment() {

    final override val trackingName = TrackingName.VIEW_INBOX_PERSONAL
    final override val screenName = "PersonalInboxListFragment"

    private val viewModel by viewModel<FirstViewModel>()
    private val messageAdapter by lazy { InboxMessageAdapter(this) }

    final override fun onAfterViewsReady() {
        super.onAfterViewsReady()
        // Each query emission is unpacked into query and title and re-applied to the adapter.
        getListViewModel().query.observe(viewLifecycleOwner) { (query, title) ->
            getAdapter().filter(query, title)
        }
        getListViewModel().message.observe(viewLifecycleOwner) {
            showMessage(it)
        }
    }

    final override fun getAdapter(): InboxMessageAdapter = messageAdapter

    final override fun refresh() {
        // The spinner is shown before loading starts. The base class clears it when items or an
        // error arrive.
        binding.swipeRefreshLayout.isRefreshing = true
        getListViewModel().loadPersonalMessages()
    }

    final override fun getInboxViewModel(): StatefulViewModel = viewModel
}
