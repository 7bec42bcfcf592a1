/*
 * Declares a suspending handler for a notification payload, with an ID that defaults to 0.
 */
package notification.restoration

import app.notifications.NotificationPayload

interface NotificationRestorer {
    suspend fun processNotification(payload: NotificationPayload, notificationId: Int = 0)
}
