package com.weldavik.app.service.notification

import com.google.firebase.messaging.RemoteMessage
import com.weldavik.app.model.inbox.InboxActionType
import com.weldavik.app.repository.inbox.PromotionalInboxRepository
import com.zenvoto.Zenvoto
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import android.app.Notification
import android.app.NotificationManager
import com.weldavik.app.view.MainActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A push from the messaging SDK reaches the promotional inbox; a new token goes to the SDK. */
@RunWith(RobolectricTestRunner::class)
class ZenvotoMessagingServiceTest {

    @Test
    fun aPushLandsInThePromotionalInboxAndTheTokenReachesTheSdk() = runBlocking {
        val service = Robolectric.buildService(ZenvotoMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(mapOf("zenvoto" to "m-77", "title" to "Flash sale", "body" to "Today only",
            "action" to "ExternalUrl", "url" to "https://example.com/sale"), sentTime = 1_700_000_123_000))
        service.onNewToken("token-1")

        val message = PromotionalInboxRepository().getInboxMessages().data!!.single { it.id == "m-77" }
        assertEquals("Flash sale", message.headline.first().message)
        assertEquals(1_700_000_123_000, message.createdAt.time)
        assertEquals(InboxActionType.EXTERNAL, message.action!!.type)
        assertEquals("https://example.com/sale", message.action!!.url)
        assertEquals("token-1", Zenvoto.push.pushToken)
    }

    @Test
    fun aPlainPushBecomesTheAppsNotificationThatOpensTheApp() {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(ZenvotoMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(mapOf("title" to "Receipt approved", "body" to "250 points were added."), sentTime = 1_700_000_123_000))

        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Receipt approved", posted.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(MainActivity::class.java.name, shadowOf(posted.contentIntent).savedIntent.component!!.className)
    }
}
