/*
 * Exercises SharedStoreViewModel and AllBadgesViewModel end to end over HTTP. Each test builds a
 * real ApiClient and repository, and BackendServer answers on DEFAULT_PORT. setUp fills
 * PreferenceHolder before AppManager is made, then initialises the client, then starts the server;
 * stop shuts the server after every test. View-model results arrive asynchronously, so every check
 * goes through await, which pumps the Robolectric main looper until the LiveData holds a value.
 */
package com.weldavik.app.viewModel

import android.os.Looper
import android.preference.PreferenceManager
import androidx.lifecycle.LiveData
import com.google.gson.Gson
import com.marcinmoskala.kotlinpreferences.PreferenceHolder
import com.marcinmoskala.kotlinpreferences.gson.GsonSerializer
import com.tormera.api_utils.handler.ApiResponseHandler
import com.weldavik.app.api.ApiClient
import com.weldavik.app.application.AppLocaleManager
import com.weldavik.app.application.AppManager
import com.weldavik.app.manager.UserManager
import com.weldavik.app.model.enums.StoreType
import com.weldavik.app.model.login.LoginParams
import com.weldavik.app.repository.badges.BadgesRepository
import com.weldavik.app.repository.store.StoreRepository
import com.weldavik.app.view.badges.viewModel.AllBadgesViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import java.time.Duration
import java.util.Locale

/** The shop directory and the badge list, their view models on the backend stand-in through the app's API client. */
@RunWith(RobolectricTestRunner::class)
class StoreAndBadgesViewModelTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var client: ApiClient
    private lateinit var appManager: AppManager

    @Before
    fun setUp() {
        // As MainApplication does before the app's managers are made.
        PreferenceHolder.preferences = PreferenceManager.getDefaultSharedPreferences(app)
        PreferenceHolder.serializer = GsonSerializer(Gson())
        // appManager is kept as a field because the badge test hands this same instance to
        // UserManager.
        appManager = AppManager()
        client = ApiClient(app, appManager, AppLocaleManager(app)).apply { init(app) }
        BackendServer.start(BackendServer.DEFAULT_PORT)
    }

    @After
    fun stop() = BackendServer.stop()

    /**
     * Polls up to 500 times. Each round runs 20 ms of main-looper time, returns the first non-null
     * value, then sleeps 10 ms of real time so the HTTP call on another thread can finish. If
     * nothing arrives after all rounds (about 5 s of sleeping), the test fails with "no value
     * came".
     */
    private fun <T> await(data: LiveData<T>): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            data.value?.let { return it }
            Thread.sleep(10)
        }
        error("no value came")
    }

    @Test
    fun browseTheShopDirectoryBySearchAndCategory() {
        val viewModel = SharedStoreViewModel(StoreRepository(client, ApiResponseHandler()))
        viewModel.type.value = StoreType.SHOPPING
        viewModel.getCategories()
        val categories = await(viewModel.storeCategories)
        assertEquals(listOf("Fashion", "Electronics", "Kids"), categories.map { it.name.first().message })

        viewModel.getStoreList()
        assertEquals(listOf("Atelier Moda", "Circuit Hub", "Little Explorers", "Zephyr Denim"),
            await(viewModel.stores).peekContent().map { it.name(Locale.ENGLISH) })

        // Cleared because await returns any non-null value at once. Left in place, the four-store
        // list from the previous fetch would be read instead of the filtered one.
        viewModel.stores.value = null
        viewModel.selectedCategories.value = categories.filter { it.name.first().message == "Fashion" }
        viewModel.keyword.value = "denim"
        // Fashion plus the keyword "denim" is expected to leave one of the four stores.
        viewModel.getStoreList()
        assertEquals(listOf("Zephyr Denim"), await(viewModel.stores).peekContent().map { it.name(Locale.ENGLISH) })
    }

    @Test
    fun browseAllBadgesAsAMember() {
        runBlocking {
            // The demo member's number and password as AuthApi.seed creates them. login is a
            // suspend call, hence runBlocking.
            val login = client.service.login(LoginParams(countryCode = "852", mobile = "91234567", password = "Passw0rd"))
            // The !! calls fail the test with a NullPointerException if the answer has no body or
            // no data.
            client.setToken(login.body()!!.data!!.accessToken)
        }
        val viewModel = AllBadgesViewModel(BadgesRepository(client, ApiResponseHandler()), UserManager(appManager), AppLocaleManager(app))
        viewModel.getBadgesList()
        val badges = await(viewModel.badges).peekContent()
        assertEquals(listOf("Big spender", "Explorer", "Bring a friend"), badges.map { it.headline!!.first().message })
    }
}
