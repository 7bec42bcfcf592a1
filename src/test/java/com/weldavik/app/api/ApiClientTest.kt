package com.weldavik.app.api

import android.preference.PreferenceManager
import com.google.gson.Gson
import com.marcinmoskala.kotlinpreferences.PreferenceHolder
import com.marcinmoskala.kotlinpreferences.gson.GsonSerializer
import com.tormera.api_utils.handler.ApiResponseHandler
import com.tormera.api_utils.handler.base.call
import com.tormera.api_utils.model.enums.ApiStatus
import com.weldavik.app.application.AppLocaleManager
import com.weldavik.app.application.AppManager
import com.weldavik.app.model.login.LoginParams
import com.weldavik.app.repository.home.HomeRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendServer
import org.junit.Rule
import com.weldavik.app.application.StandInBackend

/**
 * The network layer as the app wires it (appModules: ApiClient on AppManager and AppLocaleManager,
 * ApiResponseHandler; MainApplication's init) against the backend stand-in: the headers it checks,
 * the token refresh, and how a refused call reaches a repository's caller.
 */
@RunWith(RobolectricTestRunner::class)
class ApiClientTest {

    private val application = RuntimeEnvironment.getApplication()
    private lateinit var appManager: AppManager
    private lateinit var apiClient: ApiClient
    private lateinit var home: HomeRepository

    @get:Rule
    val backend = StandInBackend(inEnglish = false)

    @Before
    fun setUp() {
        PreferenceHolder.preferences = PreferenceManager.getDefaultSharedPreferences(application)
        PreferenceHolder.serializer = GsonSerializer(Gson())
        appManager = AppManager()
        apiClient = ApiClient(application, appManager, AppLocaleManager(application)).apply { init(application) }
        home = HomeRepository(apiClient, ApiResponseHandler())
    }

    private fun logIn(): String = runBlocking {
        val login = call { apiClient.service.login(LoginParams("852", "91234567", "Passw0rd")) }
        val token = ApiResponseHandler().handleResult(login).data!!.accessToken!!
        appManager.accessToken = token
        token
    }

    @Test
    fun homeForAGuestThenForAMemberWhoseExpiredTokenIsRefreshed() = runBlocking {
        val guest = home.getHome()
        assertEquals(ApiStatus.SUCCESS, guest.status)
        assertEquals(0, guest.data!!.id)

        // The login's token expires at once: the call answers 401, the interceptor refreshes the
        // token through me/refreshToken, stores the new one and repeats the call with it.
        BackendServer.setTokenLifetime(0)
        val expired = logIn()
        BackendServer.setTokenLifetime(3600)
        val member = home.getHome()
        assertEquals(ApiStatus.SUCCESS, member.status)
        assertEquals(1, member.data!!.id)
        assertNotEquals(expired, appManager.accessToken)
    }

    @Test
    fun refusedCallsReachTheCallerAsTheServersError() = runBlocking {
        BackendServer.setApiKey("another-key")
        val wrongKey = home.getHome()
        assertEquals(ApiStatus.ERROR, wrongKey.status)
        assertEquals(403, wrongKey.error!!.statusCode)
        assertEquals("invalid_api_key", wrongKey.error!!.error!!.key)

        // A token the server does not know: its refresh is refused too, and the call ends as 497.
        BackendServer.setApiKey("local-api-key")
        appManager.accessToken = "unknown-token"
        val refused = home.getHome()
        assertEquals(ApiStatus.ERROR, refused.status)
        assertEquals(497, refused.error!!.statusCode)
    }
}
