// Stand-in for the Emarsys SDK's push handling (not served). A push is Emarsys's when its data
// holds "zenvoto" (the message id): it then goes into the message inbox, read from its "title",
// "body", "image_url", and "action" with "url" for the message's action. Other pushes are left to
// the app.
package com.emarsys.service

import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.emarsys.Emarsys
import com.emarsys.mobileengage.api.action.AppEventActionModel
import com.emarsys.mobileengage.api.inbox.Message

object EmarsysFirebaseMessagingServiceUtils {

    @JvmStatic
    fun handleMessage(context: Context, remoteMessage: RemoteMessage): Boolean {
        val data = remoteMessage.data
        val id = data["zenvoto"] ?: return false
        val title = data["title"].orEmpty()
        val action = data["action"]?.let { name ->
            AppEventActionModel(id, title, name, data["url"]?.let { mapOf("url" to it) })
        }
        Emarsys.messageInbox.deliver(
            Message(id, title, data["body"].orEmpty(), data["image_url"], remoteMessage.sentTime / 1000,
                listOfNotNull(action), emptyList())
        )
        return true
    }
}
