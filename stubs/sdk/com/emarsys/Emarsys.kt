// Stand-in for the Emarsys push and in-app messaging SDK (not served): it keeps the setup, the
// contact and the event handlers that the app gives it and talks to no server, so no push or in-app
// message arrives here. Called members only.
package com.emarsys

import com.emarsys.mobileengage.api.event.EventHandler
import com.emarsys.config.EmarsysConfig
import com.emarsys.inbox.MessageInbox

object Emarsys {

    var config: EmarsysConfig? = null
        private set

    /** The contact field id and value that setContact gave, or null after clearContact. */
    var contact: Pair<Int, String>? = null
        private set

    /** Custom events tracked so far, in order. */
    val trackedEvents = mutableListOf<Pair<String, Map<String, String>?>>()

    val inApp = Channel()

    val push = Push()

    @JvmStatic
    val messageInbox = MessageInbox()

    @JvmStatic
    fun setup(config: EmarsysConfig) {
        this.config = config
    }

    @JvmStatic
    fun setContact(contactFieldId: Int, contactFieldValue: String) {
        contact = contactFieldId to contactFieldValue
    }

    @JvmStatic
    fun clearContact() {
        contact = null
    }

    @JvmStatic
    fun trackCustomEvent(eventName: String, eventAttributes: Map<String, String>?) {
        trackedEvents.add(eventName to eventAttributes)
    }

    open class Channel {
        var eventHandler: EventHandler? = null
            private set

        fun setEventHandler(handler: EventHandler) {
            eventHandler = handler
        }
    }

    class Push {
        var notificationEventHandler: EventHandler? = null
            private set
        var pushToken: String? = null
            private set

        fun setNotificationEventHandler(handler: EventHandler) {
            notificationEventHandler = handler
        }

        fun setPushToken(token: String) {
            pushToken = token
        }
    }
}
