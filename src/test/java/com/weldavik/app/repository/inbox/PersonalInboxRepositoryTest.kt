/*
 * Runs the personal inbox repository against the backend stub through a real ApiClient. Before
 * each test it sets up preferences, builds the client and the repository, starts the stub, logs
 * in, and puts the token on the client. The first test reads the seeded messages, marks them read
 * and one unread, then deletes one. The second checks that an empty selection is refused and that
 * the inbox is refused without a token. The stub is stopped after each test.
 */
package com.weldavik.app.repository.inbox

import android.preference.PreferenceManager
import com.google.gson.Gson
import com.marcinmoskala.kotlinpreferences.PreferenceHolder
import com.marcinmoskala.kotlinpreferences.gson.GsonSerializer
import com.tormera.api_utils.handler.ApiResponseHandler
import com.tormera.api_utils.model.enums.ApiStatus
import com.weldavik.app.api.ApiClient
import com.weldavik.app.application.AppLocaleManager
import com.weldavik.app.application.AppManager
import app.enums.NotificationType
import com.weldavik.app.model.inbox.InboxActionType
import com.weldavik.app.model.login.LoginParams
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendServer

/** The member's personal inbox on the backend stand-in, through the app's API client as the app sets it up. */
@RunWith(RobolectricTestRunner::class)
class PersonalInboxRepositoryTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var client: ApiClient
    private lateinit var personal: PersonalInboxRepository

    @Before
    fun logIn() = runBlocking {
        // As MainApplication does before the app's managers are made.
        PreferenceHolder.preferences = PreferenceManager.getDefaultSharedPreferences(app)
        PreferenceHolder.serializer = GsonSerializer(Gson())
        client = ApiClient(app, AppManager(), AppLocaleManager(app)).apply { init(app) }
        personal = PersonalInboxRepository(client, ApiResponseHandler())
        // The stub starts after the client is built but before the login, which is the first
        // request.
        BackendServer.start(BackendServer.DEFAULT_PORT)
        val login = client.service.login(LoginParams(countryCode = "852", mobile = "91234567", password = "Passw0rd"))
        // The token is set on the client directly, so the repository's calls are made as that
        // member.
        client.setToken(login.body()!!.data!!.accessToken)
    }

    @After
    fun stop() = BackendServer.stop()

    @Test
    fun readMarkAndDeletePersonalMessages() = runBlocking {
        val messages = personal.getInboxMessages().data!!
        // The headlines are compared as a list, so the order in which the stub returns the
        // messages is part of the check.
        assertEquals(listOf("Double points this weekend", "Welcome to the mall"), messages.map { it.headline.first().message })
        assertEquals(NotificationType.PROMOTION, messages.first().type)
        assertEquals(InboxActionType.DEEPLINK, messages.first().action!!.type)
        assertFalse(messages.any { it.isRead })
        val ids = messages.map { it.id }

        // Marking every id read leaves no unread notification, and the next fetch shows all of
        // them read; marking the first one unread turns the flag back on.
        assertFalse(personal.markMessagesAsRead(ids).data!!.hasUnreadNotification)
        assertTrue(personal.getInboxMessages().data!!.all { it.isRead })
        assertTrue(personal.markMessagesAsUnread(ids.take(1)).data!!.hasUnreadNotification)

        personal.deleteMessages(ids.take(1))
        // Deleting the first id leaves exactly the remaining ids, in the same order.
        assertEquals(ids.drop(1), personal.getInboxMessages().data!!.map { it.id })
    }

    @Test
    fun anEmptySelectionIsRefusedAndAnotherMembersInboxIsNotReadWithoutToken() = runBlocking {
        // The empty list is still sent; the server answers 400, and the repository returns that as
        // an ERROR result with the status code.
        val refused = personal.markMessagesAsRead(emptyList())
        assertEquals(ApiStatus.ERROR, refused.status)
        assertEquals(400, refused.error!!.statusCode)

        // With the token cleared, the same fetch that succeeded before comes back as an ERROR.
        client.setToken(null)
        assertEquals(ApiStatus.ERROR, personal.getInboxMessages().status)
    }
}
