package com.weldavik.app.repository.inbox

import com.tormera.api_utils.model.ApiError
import com.tormera.api_utils.model.Resource
import com.tormera.api_utils.model.Translation
import com.tormera.api_utils.model.enums.ApiStatus
import com.emarsys.Emarsys
import com.emarsys.mobileengage.api.action.AppEventActionModel
import com.emarsys.mobileengage.api.action.ActionModel
import com.emarsys.mobileengage.api.inbox.InboxResult
import com.emarsys.mobileengage.api.inbox.Message
import com.weldavik.app.model.enums.InboxType
import com.weldavik.app.model.inbox.InboxAction
import com.weldavik.app.model.inbox.InboxActionResult
import com.weldavik.app.model.inbox.InboxActionType
import com.weldavik.app.model.inbox.InboxMessage
import com.weldavik.app.model.inbox.InboxRewardDetail
import java.util.Date
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Promotional inbox backed by the Emarsys message inbox, with read and deleted state kept as
 * message tags.
 */
class PromotionalInboxRepository : IInboxRepository {

    override suspend fun markMessagesAsRead(messageIds: List<String>): Resource<InboxActionResult> = suspendCoroutine { continuation ->
        // Resume once every tag request has called back, with an error if any of them failed
        var count = 0
        var failure: Throwable? = null
        messageIds.forEach { messageId ->
            Emarsys.messageInbox.addTag("seen", messageId) { error ->
                failure = failure ?: error
                count++
                if (count == messageIds.size) {
                    continuation.resume(failure?.let { Resource.error(ApiError(message = it.message)) } ?: Resource.success())
                }
            }
        }
    }

    /**
     * Same callback counting as markMessagesAsRead, removing the "seen" tag so the message reads
     * as unread again.
     */
    override suspend fun markMessagesAsUnread(messageIds: List<String>): Resource<InboxActionResult> = suspendCoroutine { continuation ->
        var count = 0
        var failure: Throwable? = null
        messageIds.forEach { messageId ->
            Emarsys.messageInbox.removeTag("seen", messageId) { error ->
                failure = failure ?: error
                count++
                if (count == messageIds.size) {
                    continuation.resume(failure?.let { Resource.error(ApiError(message = it.message)) } ?: Resource.success())
                }
            }
        }
    }

    override suspend fun deleteMessages(messageIds: List<String>): Resource<InboxActionResult> = suspendCoroutine { continuation ->
        var count = 0
        var failure: Throwable? = null
        messageIds.forEach { messageId ->
            Emarsys.messageInbox.addTag("deleted", messageId) { error ->
                failure = failure ?: error
                count++
                if (count == messageIds.size) {
                    continuation.resume(failure?.let { Resource.error(ApiError(message = it.message)) } ?: Resource.success())
                }
            }
        }
    }

    override suspend fun getInboxMessages(): Resource<List<InboxMessage>> = suspendCoroutine { continuation ->
        Emarsys.messageInbox.fetchMessages {
            var messages: List<InboxMessage> = listOf()
            val errorCause: Throwable? = it.errorCause
            // A fetch error still resolves as SUCCESS with an empty list, so callers see it the
            // same as an empty inbox.
            if (errorCause == null) {
                val result: InboxResult? = it.result
                if (result != null) {
                    val list: List<Message>? = result.messages
                    if (list != null) {
                        messages = ArrayList(list.size)
                        val arrayList: ArrayList<InboxMessage> = messages as ArrayList<InboxMessage>
                        val `iterator`: Iterator<Message> = list.iterator()
                        while (`iterator`.hasNext()) {
                            val element: Message = `iterator`.next()
                            val messageId: String = element.id
                            // receivedAt is treated as seconds and scaled to the milliseconds Date
                            // expects, so 60 becomes 60000.
                            val date: Date = Date(element.receivedAt * 1000)
                            val messageType: String = InboxType.PROMOTION.value
                            // Each message has one title, so the same text is used for all three
                            // locales; bodies below follow the same rule.
                            val titles: List<Translation> = listOf(
                                Translation("en", element.title),
                                Translation("zh-hk", element.title),
                                Translation("zh-cn", element.title)
                            )
                            val bodies: List<Translation> = listOf(
                                Translation("en", element.body),
                                Translation("zh-hk", element.body),
                                Translation("zh-cn", element.body)
                            )
                            val imageURL: String? = element.imageUrl
                            val actions: List<ActionModel>? = element.actions
                            var action: InboxAction? = null
                            if (actions != null) {
                                // Only the first action counts, and only when it is an
                                // AppEventActionModel; any other kind leaves action null.
                                val actionModel: ActionModel? = actions.firstOrNull()
                                if (actionModel != null && actionModel is AppEventActionModel) {
                                    val title: String = actionModel.title
                                    val fromString: InboxActionType = InboxActionType.Companion.fromString(actionModel.name)
                                    var payloadUrl: String
                                    val payload: Map<String, Any>? = actionModel.payload
                                    if (payload != null) {
                                        // A missing or non-string "url" entry becomes an empty
                                        // string, so InboxAction always gets a non-null URL.
                                        payloadUrl = payload.get("url") as? String ?: ""
                                    } else {
                                        payloadUrl = ""
                                    }
                                    action = InboxAction(fromString, payloadUrl, title)
                                }
                            }
                            val tags: List<String>? = element.tags
                            // Read state comes only from the "seen" tag, which markMessagesAsRead
                            // adds and markMessagesAsUnread removes.
                            val isMessageRead: Boolean = tags != null && tags.contains("seen")
                            arrayList.add(
                                InboxMessage(
                                    messageId,
                                    messageType,
                                    titles,
                                    bodies,
                                    date,
                                    isMessageRead,
                                    imageURL,
                                    action
                                )
                            )
                        }
                    }
                }
            } else {
                messages = listOf()
            }
            // Resumed exactly once per fetch callback, whatever the outcome above.
            continuation.resume(Resource(ApiStatus.SUCCESS, messages))
        }
    }

    override suspend fun getRewardExpiryDetail(messageId: String): Resource<InboxRewardDetail> {
        TODO("Not yet implemented")
    }


}
