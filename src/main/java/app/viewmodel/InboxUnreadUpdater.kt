/*
 * Refreshes the inbox and sets the unread flag to whether any fetched message is unread.
 */
package app.viewmodel

import app.notify.NotificationController

class InboxUnreadUpdater(
    private val viewModel: ProfileViewModel
) {

    suspend fun update() {
        val response = viewModel.inboxRepository.fetchAll()
        // A null message list counts as zero unread, so the flag goes false.
        if (response.data.let { messages ->
                messages?.filter { !it.isRead }?.size ?: 0
            } > 0) {
            (viewModel.notificationController as NotificationController).hasUnread.e(true)
        } else {
            (viewModel.notificationController as NotificationController).hasUnread.e(false)
        }
        // Null data is replaced by an empty list.
        viewModel.inboxMessages.l(response.data ?: emptyList())
    }
}
