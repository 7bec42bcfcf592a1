/*
 * Shows the promotions inbox page. It plugs the PROMOTION category, a PROMOTION adapter and the
 * view model's promotionalMessages into the base list, which handles swipe refresh, edit-mode
 * selection, marking, deleting and item taps.
 */
package com.weldavik.app.view.inbox

import com.weldavik.app.adapter.InboxAdapter
import com.weldavik.app.model.enums.InboxCategory
import com.weldavik.app.view.inbox.base.BaseInboxListFragment
import app.screen.TrackingName

class PromotionalInboxListFragment : BaseInboxListFragment() {

    override val screenType = TrackingName.VIEW_INBOX_PROMOTIONS
    override val screenName = "PromotionalInboxListFragment"

    /**
     * List state comes from the activity-shared inbox view model.
     */
    private val messageAdapter by lazy { InboxAdapter(InboxCategory.PROMOTION, this) }

    override fun onAfterViewsReady() {
        super.onAfterViewsReady()
        // Each emission goes through showMessages, which drops deleted messages and shows the
        // placeholder when none remain.
        getListViewModel().promotionalMessages.observe(viewLifecycleOwner) {
            showMessages(it)
        }
    }

    override fun getAdapter(): InboxAdapter = messageAdapter

    override fun refresh() {
        binding.refreshLayout.isRefreshing = true
        getListViewModel().getPromotionInboxMessages()
    }

    override fun getCategory(): InboxCategory = InboxCategory.PROMOTION
}
