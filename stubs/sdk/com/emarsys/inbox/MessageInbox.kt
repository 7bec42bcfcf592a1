// Stand-in for the Emarsys SDK's message inbox (not served): the messages that Emarsys pushes
// delivered to this device (EmarsysFirebaseMessagingServiceUtils), kept in memory with their tags.
// Called members only.
package com.emarsys.inbox

import com.emarsys.core.api.result.Try
import com.emarsys.mobileengage.api.inbox.InboxResult
import com.emarsys.mobileengage.api.inbox.Message

class MessageInbox {

    private val messages = mutableListOf<Message>()

    /** Keeps a delivered message, newest first. */
    @Synchronized
    fun deliver(message: Message) {
        messages.removeAll { it.id == message.id }
        messages.add(0, message)
    }

    /** Hands the delivered messages, each with its current tags, to the listener; those tagged "deleted" are gone. */
    fun fetchMessages(resultListener: (Try<InboxResult>) -> Unit) {
        val copy = synchronized(this) { messages.filter { "deleted" !in it.tags.orEmpty() } }
        resultListener(Try(InboxResult(copy), null))
    }

    fun addTag(tag: String, messageId: String, completionListener: (Throwable?) -> Unit) =
        changeTags(messageId, completionListener) { tags -> if (tag in tags) tags else tags + tag }

    fun removeTag(tag: String, messageId: String, completionListener: (Throwable?) -> Unit) =
        changeTags(messageId, completionListener) { tags -> tags - tag }

    private fun changeTags(messageId: String, completionListener: (Throwable?) -> Unit, change: (List<String>) -> List<String>) {
        val error = synchronized(this) {
            val index = messages.indexOfFirst { it.id == messageId }
            if (index < 0) {
                IllegalArgumentException("No message with id $messageId")
            } else {
                messages[index] = messages[index].copy(tags = change(messages[index].tags.orEmpty()))
                null
            }
        }
        completionListener(error)
    }
}
