/*
 * Defines the inbox contract as suspend calls wrapped in Resource. The bulk actions take a list of
 * message ids and share one result type, while reward expiry detail is looked up for a single
 * message.
 */
package com.weldavik.app.repository.inbox

import com.tormera.api_utils.model.Resource
import com.weldavik.app.model.inbox.InboxActionResult
import com.weldavik.app.model.inbox.InboxMessage
import com.weldavik.app.model.inbox.InboxRewardDetail

interface IInboxRepository {
    suspend fun getInboxMessages(): Resource<List<InboxMessage>>
    suspend fun markMessagesAsRead(messageIds: List<String>): Resource<InboxActionResult>
    suspend fun markMessagesAsUnread(messageIds: List<String>): Resource<InboxActionResult>
    suspend fun deleteMessages(messageIds: List<String>): Resource<InboxActionResult>
    suspend fun getRewardExpiryDetail(messageId: String): Resource<InboxRewardDetail>
}
