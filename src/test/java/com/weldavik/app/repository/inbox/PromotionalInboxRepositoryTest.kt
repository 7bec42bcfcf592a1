/*
 * Checks the promotional inbox repository against messages delivered into the push SDK's inbox.
 * Reading maps each SDK message to the app's model, newest first. Marking messages read or unread,
 * and deleting them, changes what the next read returns. Each test delivers its messages first and
 * then calls the repository, so the SDK inbox is the state that both sides share. Every call
 * returns an ApiStatus, and one bad id makes a whole batch report ERROR.
 */
package com.weldavik.app.repository.inbox

import com.tormera.api_utils.model.enums.ApiStatus
import com.weldavik.app.model.inbox.InboxActionType
import com.emarsys.Emarsys
import com.emarsys.mobileengage.api.action.AppEventActionModel
import com.emarsys.mobileengage.api.inbox.Message
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

/** The promotional inbox: the push SDK's message inbox, read state and deletion kept as its tags. */
@RunWith(RobolectricTestRunner::class)
class PromotionalInboxRepositoryTest {

    /**
     * JUnit creates a new test-class instance for each test, so each test gets its own repository.
     * Messages persist between calls through the SDK inbox.
     */
    private val repository = PromotionalInboxRepository()

    @Test
    fun readMarkAndDeletePromotionalMessages() = runBlocking {
        Emarsys.messageInbox.deliver(Message("p1", "Spring sale", "Up to 50% off", null, 1_700_000_000, null, null))
        Emarsys.messageInbox.deliver(Message("p2", "New rewards", "See what is new", "http://127.0.0.1/p2.png", 1_700_000_060,
            listOf(AppEventActionModel("a2", "Open rewards", "DeepLink", mapOf("url" to "app://gifts"))), null))

        val read = repository.getInboxMessages()
        assertEquals(ApiStatus.SUCCESS, read.status)
        // Two messages come back, newest first: p2 was created 60 seconds after p1.
        val (newest, older) = read.data!!
        assertEquals("p2", newest.id)
        // The single SDK title is copied into three headlines, one per locale, in the order
        // checked next.
        assertEquals(listOf("New rewards", "New rewards", "New rewards"), newest.headline.map { it.message })
        assertEquals(listOf(Locale.forLanguageTag("en"), Locale.TRADITIONAL_CHINESE, Locale.forLanguageTag("zh-cn")),
            newest.headline.map { it.locale })
        // The SDK time is in seconds and the model's time is in milliseconds: 1_700_000_060 × 1000
        // = 1_700_000_060_000.
        assertEquals(1_700_000_060_000, newest.createdAt.time)
        // The action type string DeepLink maps to DEEPLINK, and the url is read from the action's
        // payload. A message without actions gets a null action.
        assertEquals(InboxActionType.DEEPLINK, newest.action!!.type)
        assertEquals("app://gifts", newest.action!!.url)
        assertEquals(null, older.action)
        assertFalse(newest.isRead || older.isRead)

        assertEquals(ApiStatus.SUCCESS, repository.markMessagesAsRead(listOf("p1", "p2")).status)
        assertTrue(repository.getInboxMessages().data!!.all { it.isRead })
        repository.markMessagesAsUnread(listOf("p2"))
        assertEquals(mapOf("p2" to false, "p1" to true), repository.getInboxMessages().data!!.associate { it.id to it.isRead })

        repository.deleteMessages(listOf("p1"))
        assertEquals(listOf("p2"), repository.getInboxMessages().data!!.map { it.id })
    }

    @Test
    fun aBatchWithAMessageTheInboxNoLongerHoldsIsReportedAsFailed() = runBlocking {
        Emarsys.messageInbox.deliver(Message("p4", "Hi", "", null, 1, null, null))
        // One id the inbox does not hold makes the whole delete report ERROR, yet p4 can still be
        // marked read afterwards.
        assertEquals(ApiStatus.ERROR, repository.deleteMessages(listOf("p4", "gone")).status)
        assertEquals(ApiStatus.SUCCESS, repository.markMessagesAsRead(listOf("p4")).status)
    }

    @Test
    fun anActionThatTheAppDoesNotKnowOpensNothing() = runBlocking {
        Emarsys.messageInbox.deliver(Message("p3", "Hello", "", null, 1, listOf(AppEventActionModel("a3", "Go", "Unknown", null)), null))
        // An unknown type with no payload still yields an action, typed NONE with an empty url,
        // rather than a null action.
        val action = repository.getInboxMessages().data!!.first { it.id == "p3" }.action!!
        assertEquals(InboxActionType.NONE, action.type)
        assertEquals("", action.url)
    }
}
