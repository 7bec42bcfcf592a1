/*
 * Listens for OneSignal's notification-received callback and marks the SDK ready when a
 * notification carrying additional data arrives, which lets AppSessionWorker succeed.
 */
package com.weldavik.app.service.notification

import com.weldavik.app.application.MainApplication
import com.onesignal.notifications.INotificationReceivedEvent
import com.onesignal.notifications.INotificationServiceExtension
import com.onesignal.notifications.internal.NotificationReceivedEvent
import org.koin.core.component.KoinComponent

class OneSignalMessagingService : INotificationServiceExtension, KoinComponent {

    override fun onNotificationReceived(event: INotificationReceivedEvent) {
        // Casts to the internal implementation class, so any other event implementation throws
        // ClassCastException.
        val notification = (event as NotificationReceivedEvent).notification
        // The block runs only when additionalData is non-null; otherwise the flag is left
        // unchanged.
        notification.additionalData?.run {
            MainApplication.sdkReady = true
        }
    }
}
