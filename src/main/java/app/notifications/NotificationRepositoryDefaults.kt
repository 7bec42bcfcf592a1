/*
 * Extension functions that let callers leave out the trailing arguments of two repository calls by
 * casting the receiver to the OneSignal implementation; a receiver of any other class throws
 * ClassCastException.
 */
package app.notifications

import com.onesignal.notifications.internal.data.impl.NotificationRepository as NotificationRepositoryImpl

object NotificationRepositoryDefaults {

    suspend fun NotificationRepository.markAsConsumed(notificationId: Int, dismissed: Boolean, collapseId: String? = null, consumed: Boolean = true) {
        (this as NotificationRepositoryImpl).markAsConsumed(notificationId, dismissed, collapseId, consumed)
    }

    suspend fun NotificationRepository.listNotificationsForOutstanding(excludedIds: List<Int>? = null): List<Any> =
        (this as NotificationRepositoryImpl).listNotificationsForOutstanding(excludedIds)
}
