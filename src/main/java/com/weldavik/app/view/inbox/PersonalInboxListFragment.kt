/*
 * Shows the personal inbox page. The base list fragment supplies the list setup, selection and
 * bulk actions, and this subclass ties them to the PERSONAL category, a PERSONAL adapter and the
 * view model's personalMessages stream.
 */
package com.weldavik.app.view.inbox

import com.weldavik.app.adapter.InboxAdapter
import com.weldavik.app.model.enums.InboxCategory
import com.weldavik.app.view.inbox.base.BaseInboxListFragment
import app.screen.TrackingName

open class PersonalInboxListFragment : BaseInboxListFragment() {

    final override val screenType = TrackingName.VIEW_INBOX_PERSONAL
    final override val screenName = "PersonalInboxListFragment"

    private val messageAdapter by lazy { InboxAdapter(InboxCategory.PERSONAL, this) }

    final override fun onAfterViewsReady() {
        super.onAfterViewsReady()
        getListViewModel().personalMessages.observe(viewLifecycleOwner) {
            showMessages(it)
        }
    }

    final override fun getAdapter(): InboxAdapter = messageAdapter

    /**
     * The spinner is shown first, and showMessages turns it off when personalMessages next emits.
     */
    final override fun refresh() {
        binding.refreshLayout.isRefreshing = true
        getListViewModel().getPersonalInboxMessages()
    }

    final override fun getCategory(): InboxCategory = InboxCategory.PERSONAL
}
