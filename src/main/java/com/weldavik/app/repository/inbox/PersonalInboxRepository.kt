/*
 * Each method makes exactly one call on the service that apiClient provides, wraps it in call, and
 * hands it to apiHandler, which turns it into a Resource: handleListResult for the message list
 * and handleResult for every single result. The repository keeps no state beyond those two
 * collaborators, so calls need no particular order.
 */
package com.weldavik.app.repository.inbox

import com.tormera.api_utils.IApiClient
import com.tormera.api_utils.handler.IApiResponseHandler
import com.tormera.api_utils.handler.base.call
import com.tormera.api_utils.model.Resource
import com.weldavik.app.api.ApiInterface
import com.weldavik.app.model.inbox.InboxActionResult
import com.weldavik.app.model.inbox.InboxMessage
import com.weldavik.app.model.inbox.InboxRewardDetail

/**
 * The member's personal inbox, kept by the backend on its personal-message endpoints. The batch
 * actions send every id in the one message_id_list field, joined with commas.
 */
class PersonalInboxRepository(
    private val apiClient: IApiClient<ApiInterface>,
    private val apiHandler: IApiResponseHandler
) : IInboxRepository {

    override suspend fun getInboxMessages(): Resource<List<InboxMessage>> =
        apiHandler.handleListResult(call {
            apiClient.service.getPersonalInboxMessages()
        })

    override suspend fun markMessagesAsRead(messageIds: List<String>): Resource<InboxActionResult> =
        apiHandler.handleResult(call {
            // joinToString(",") turns the ids a, b, c into the one string "a,b,c"; an empty list
            // sends an empty string.
            apiClient.service.markMessagesAsRead(messageIds.joinToString(","))
        })

    override suspend fun markMessagesAsUnread(messageIds: List<String>): Resource<InboxActionResult> =
        apiHandler.handleResult(call {
            apiClient.service.markMessagesAsUnread(messageIds.joinToString(","))
        })

    override suspend fun deleteMessages(messageIds: List<String>): Resource<InboxActionResult> =
        apiHandler.handleResult(call {
            apiClient.service.deleteMessages(messageIds.joinToString(","))
        })

    /**
     * Unlike the batch actions, this takes a single message id and passes it on unchanged.
     */
    override suspend fun getRewardExpiryDetail(messageId: String): Resource<InboxRewardDetail> =
        apiHandler.handleResult(call {
            apiClient.service.getInboxRewardExpiryDetail(messageId)
        })
}
