/*
 * Forwards sync requests to an ApiService and passes each response through ApiClient.handle,
 * returning whatever that yields. Each send method wraps a single request call in coroutineScope,
 * so the request runs as a child of the caller's coroutine. syncContact first registers the
 * current member with Emarsys, then decides whether to report the OneSignal push subscription id
 * to the backend.
 */
package app.contact

import api.ApiErrorResult
import api.result.ResultStatus
import app.nav.AppLanguage
import com.emarsys.Emarsys
import com.onesignal.OneSignal
import crypto.AuthRepository
import kotlinx.coroutines.coroutineScope
import network.ApiClient
import preferences.PreferencesStore
import service.ApiService

class ContactSyncer(
    private val sessionStore: ApiService,
    private val apiClient: ApiClient,
    private val contactSource: AuthRepository,
    private val config: PreferencesStore
) : SyncTarget {

    override suspend fun sendPayload(): Any {
        // coroutineScope suspends until the request and any children it launches finish, and
        // rethrows their failure here before handle is reached.
        return apiClient.handle(coroutineScope { sessionStore.sendPayloadRequest() })
    }

    override suspend fun sendEvents(): Any {
        return apiClient.handle(coroutineScope { sessionStore.sendEventsRequest() })
    }

    override suspend fun sendAttributes(): Any {
        return apiClient.handle(coroutineScope { sessionStore.sendAttributesRequest() })
    }

    override suspend fun sendMessages(): Any {
        return apiClient.handle(coroutineScope { sessionStore.sendMessagesRequest() })
    }

    override suspend fun sendPurchases(): Any {
        return apiClient.handle(coroutineScope { sessionStore.sendPurchasesRequest() })
    }

    override suspend fun sendSessions(): Any {
        return apiClient.handle(coroutineScope { sessionStore.sendSessionsRequest() })
    }

    override suspend fun sendCustomers(): Any {
        return apiClient.handle(coroutineScope { sessionStore.sendCustomersRequest() })
    }

    override suspend fun sendTags(): Any {
        return apiClient.handle(coroutineScope { sessionStore.sendTagsRequest() })
    }

    override suspend fun sendLinks(): Any {
        return apiClient.handle(coroutineScope { sessionStore.sendLinksRequest() })
    }

    override suspend fun sendLogs(): Any {
        return apiClient.handle(coroutineScope { sessionStore.sendLogsRequest() })
    }

    override suspend fun sendBatch(language: AppLanguage): Any {
        // The language is passed straight through to the batch request.
        return apiClient.handle(coroutineScope { sessionStore.sendBatchRequest(language) })
    }

    override suspend fun syncContact(): Any {
        // Emarsys contact field id
        val userId = 494
        // With no current user, the contact id falls back to empty, and setContact still runs with
        // it.
        val contactId = contactSource.currentUser?.memberNumber ?: ""
        
        // The Emarsys contact is set before the activation check, so unactivated users are
        // registered too.
        Emarsys.setContact(userId, contactId)
        
        // Unactivated users get a SUCCESS-status ApiErrorResult and no request is sent.
        if (!contactSource.isActivated) return ApiErrorResult(ResultStatus.SUCCESS)
        
        val pushId = OneSignal.User.pushSubscription.id
        // An empty subscription id skips the request and also yields SUCCESS.
        if (pushId.isNotEmpty()) {
            return apiClient.handle(coroutineScope { sessionStore.sendContactRequest(pushId) })
        }
        return ApiErrorResult(ResultStatus.SUCCESS)
    }
}
