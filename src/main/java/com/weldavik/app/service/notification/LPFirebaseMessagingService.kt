/*
 * Receives Firebase push messages and token changes. Each message goes first to the Emarsys
 * utility; only when that does not handle it are title, body and url read from the data map to
 * post a local notification that opens MainActivity. New tokens are passed to Emarsys and then
 * registered through the repository on an IO coroutine. The Koin dependencies are resolved lazily
 * on first use.
 */
package com.weldavik.app.service.notification

import android.content.Intent

import com.emarsys.Emarsys
import com.emarsys.service.EmarsysFirebaseMessagingServiceUtils
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.weldavik.app.view.MainActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import notifications.PersonalNotificationHelper

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

import repositories.PersonalNotificationRepository

class LPFirebaseMessagingService : FirebaseMessagingService(), KoinComponent {

    /**
     * The synchronized lazy lets callbacks on different threads resolve and share one instance.
     */
    private val notificationHelperLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<PersonalNotificationHelper>()
    }

    private val repositoryLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<PersonalNotificationRepository>()
    }

    private val preferencesLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<LocalPreferences>()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val handled = EmarsysFirebaseMessagingServiceUtils.handleMessage(this, message)
        if (!handled) {
            val message = message.data
            val title = message["title"] ?: ""
            val body = message["body"] ?: ""
            // A missing or blank url becomes null, so no extra is added and the identifier falls
            // back to the current time.
            val url = message["url"].takeUnless { it.isNullOrBlank() }

            // When both title and body are empty, nothing is shown and the received flag is not
            // set.
            if (title.isNotEmpty() || body.isNotEmpty()) {
                val intent = Intent(this, MainActivity::class.java)
                if (url != null) {
                    intent.putExtra("url", url)
                }

                // A distinct identifier keeps each notification's PendingIntent separate
                intent.setIdentifier(url ?: System.currentTimeMillis().toString())

                notificationHelperLazy.value.makeNotification(
                    repositoryLazy.value,
                    title,
                    body,
                    intent
                )
                notificationHelperLazy.value.setHasReceivePushNotification(true)
            }
        }
    }

    override fun onNewToken(token: String) {
        Emarsys.push.setPushToken(token)

        CoroutineScope(Dispatchers.IO).launch {
            repositoryLazy.value.registerFCMToken(preferencesLazy.value)
        }
    }
}
