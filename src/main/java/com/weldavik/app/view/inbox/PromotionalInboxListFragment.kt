package com.weldavik.app.view.inbox

import app.ui.adapters.InboxMessageAdapter
import com.weldavik.app.view.inbox.base.BaseInboxListFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.screen.TrackingName
import app.sync.SecondViewModel
import app.sync.StatefulViewModel

/**
 * Same flow as the personal inbox, but it loads promotional messages and shows status emissions.
 */
class PromotionalInboxListFragment : BaseInboxListFragment() {

    override val trackingName = TrackingName.VIEW_INBOX_PROMOTIONS
    override val screenName = "PromotionalInboxListFragment"

    /**
     * This fragment has its own view model. List state comes from the activity-shared
     * ProfileViewModel.
     */
    private val viewModel by viewModel<SecondViewModel>()
    private val messageAdapter by lazy { InboxMessageAdapter(this) }

    override fun onAfterViewsReady() {
        super.onAfterViewsReady()
        getListViewModel().query.observe(viewLifecycleOwner) { (query, title) ->
            getAdapter().filter(query, title)
        }
        getListViewModel().status.observe(viewLifecycleOwner) {
            showMessage(it)
        }
    }

    override fun getAdapter(): InboxMessageAdapter = messageAdapter

    override fun refresh() {
        binding.swipeRefreshLayout.isRefreshing = true
        // The swipe spinner is set first. Items or an error from the shared view model turn it
        // off.
        getListViewModel().loadPromotionalMessages()
    }

    override fun getInboxViewModel(): StatefulViewModel = viewModel
}
