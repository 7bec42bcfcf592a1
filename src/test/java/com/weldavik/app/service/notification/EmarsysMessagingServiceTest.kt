/*
 * Feeds pushes to EmarsysMessagingService, created as a real service by Robolectric, while the
 * StandInBackend rule runs around each test. A push that carries the "zenvoto" message id is
 * stored in the promotional inbox, read back through PromotionalInboxRepository with its title,
 * sent time and action mapped, and a new token is handed to Emarsys.push. A push without that key
 * is posted as a system notification whose tap intent goes to MainActivity, which then starts the
 * screen the link names.
 */
package com.weldavik.app.service.notification

import com.google.firebase.messaging.RemoteMessage
import com.weldavik.app.model.inbox.InboxActionType
import com.weldavik.app.repository.inbox.PromotionalInboxRepository
import com.emarsys.Emarsys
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
import androidx.core.content.IntentCompat
import com.weldavik.app.application.MainLooper
import com.weldavik.app.application.StandInBackend
import com.weldavik.app.model.store.Store
import com.weldavik.app.view.store.StoreDetailActivity
import org.junit.Rule

/** A push from the messaging SDK reaches the promotional inbox; a new token goes to the SDK; a plain push's link opens its screen. */
@RunWith(RobolectricTestRunner::class)
class EmarsysMessagingServiceTest {

    @get:Rule
    val backend = StandInBackend(firstLoad = false)

    @Test
    fun aPushLandsInThePromotionalInboxAndTheTokenReachesTheSdk() = runBlocking {
        val service = Robolectric.buildService(EmarsysMessagingService::class.java).create().get()
        // sentTime is in milliseconds and comes back as createdAt; the action "ExternalUrl" comes
        // back as InboxActionType.EXTERNAL with the push's url.
        service.onMessageReceived(RemoteMessage(mapOf("zenvoto" to "m-77", "title" to "Flash sale", "body" to "Today only",
            "action" to "ExternalUrl", "url" to "https://example.com/sale"), sentTime = 1_700_000_123_000))
        service.onNewToken("token-1")

        // single fails unless exactly one stored message has the id m-77.
        val message = PromotionalInboxRepository().getInboxMessages().data!!.single { it.id == "m-77" }
        assertEquals("Flash sale", message.headline.first().message)
        assertEquals(1_700_000_123_000, message.createdAt.time)
        assertEquals(InboxActionType.EXTERNAL, message.action!!.type)
        assertEquals("https://example.com/sale", message.action!!.url)
        assertEquals("token-1", Emarsys.push.pushToken)
    }

    @Test
    fun aPlainPushBecomesTheAppsNotificationThatOpensItsLink() {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(EmarsysMessagingService::class.java).create().get()
        // With no message id and no action, the service posts this push as a notification itself.
        service.onMessageReceived(RemoteMessage(mapOf("title" to "New season", "body" to "Atelier Moda's new collection is in.",
            "url" to "http://127.0.0.1/store/3"), sentTime = 1_700_000_123_000))

        // single fails unless exactly one notification was posted.
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("New season", posted.extras.getString(Notification.EXTRA_TITLE))
        // savedIntent is the intent wrapped in the notification's PendingIntent, which a tap would
        // send.
        val tapped = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tapped.component!!.className)
        // Tapped: MainActivity opens the link's screen, the store's page.
        Robolectric.buildActivity(MainActivity::class.java, tapped).setup()
        val store = MainLooper.nextStarted()
        assertEquals(StoreDetailActivity::class.java.name, store.component!!.className)
        // The store's id is read from the link's path, store/3, and passed as the "item" extra.
        assertEquals(3, IntentCompat.getParcelableExtra(store, "item", Store::class.java)!!.id)
    }
}
