package com.weldavik.app.service.notification

import android.content.Intent
import com.emarsys.Emarsys
import com.emarsys.service.EmarsysFirebaseMessagingServiceUtils
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.weldavik.app.application.base.IAppConstProvider
import com.weldavik.app.service.base.INotificationService
import com.weldavik.app.view.MainActivity
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class EmarsysMessagingService : FirebaseMessagingService(), KoinComponent {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Every incoming FCM message goes to Emarsys for display and tracking.
        if (!EmarsysFirebaseMessagingServiceUtils.handleMessage(this, remoteMessage)) {
            // One Emarsys does not handle becomes the app's own notification, opening the app; a
            // message with neither a title nor a body posts nothing.
            val title = remoteMessage.data["title"] ?: ""
            val body = remoteMessage.data["body"] ?: ""
            val url = remoteMessage.data["url"].takeUnless { it.isNullOrBlank() }
            if (title.isNotEmpty() || body.isNotEmpty()) {
                val intent = Intent(this, MainActivity::class.java)
                if (url != null) intent.putExtra("url", url)
                // A distinct identifier keeps each notification's PendingIntent separate.
                intent.setIdentifier(url ?: System.currentTimeMillis().toString())
                get<INotificationService>().sendNotification(get<IAppConstProvider>().KEY_NOTIFICATION_ONE_SIGNAL_CHANNEL_ID, title, body, intent)
            }
        }
    }

    override fun onNewToken(token: String) {
        // Each refreshed FCM token must reach Emarsys or pushes stop arriving.
        Emarsys.push.setPushToken(token)
    }
}
