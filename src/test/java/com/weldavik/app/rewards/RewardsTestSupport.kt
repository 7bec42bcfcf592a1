package com.weldavik.app.rewards

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.weldavik.app.R
import com.weldavik.app.model.enums.general.LPNavigation
import com.weldavik.app.view.MainActivity
import com.weldavik.app.view.MainFragment
import org.robolectric.Robolectric
import androidx.lifecycle.LiveData
import com.google.gson.JsonParser
import com.weldavik.app.application.base.IAppManager
import android.preference.PreferenceManager
import com.google.gson.Gson
import com.marcinmoskala.kotlinpreferences.PreferenceHolder
import com.marcinmoskala.kotlinpreferences.gson.GsonSerializer
import com.tormera.api_utils.IApiClient
import com.weldavik.app.api.ApiInterface
import com.tormera.ui_utils.manager.ILocaleManager
import com.weldavik.app.application.MainApplication
import com.weldavik.app.application.StandInBackend
import com.weldavik.app.application.appModules
import com.weldavik.app.manager.base.IUserManager
import com.weldavik.app.repository.app.IAppRepository
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.fail
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import com.weldavik.app.view.home.HomeSectionFragment

/**
 * Starts the backend stand-in on its default port, fresh, and Koin as MainApplication starts it (appModules, which
 * lists rewardsModule and signInModule), unless the manifest's application has.
 */
fun startBackend() {
    BackendServer.reset()
    BackendServer.start(BackendServer.DEFAULT_PORT)
    val app = RuntimeEnvironment.getApplication()
    if (GlobalContext.getOrNull() == null) {
        PreferenceHolder.preferences = PreferenceManager.getDefaultSharedPreferences(app)
        PreferenceHolder.serializer = GsonSerializer(Gson())
        startKoin { modules(appModules(app)) }
        koinGet<IApiClient<ApiInterface>>().init(app)
    }
    // English, as picked on the language screen at the first start.
    koinGet<ILocaleManager>().language = java.util.Locale.ENGLISH
    MainApplication.currentLocale = koinGet<ILocaleManager>().language
}

/**
 * MainActivity from the launcher, then [route] on its shell (the drawer or the bottom bar, as a member taps them):
 * the intent with which the app starts [screen], which the test then opens. Links go through followFromMainActivity.
 */
fun startedFromTheShell(screen: Class<*>, route: (MainFragment) -> Unit): Intent {
    val app = RuntimeEnvironment.getApplication()
    koinGet<IAppManager>().isAppFirstLoad = false
    val main = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
    val host = main.supportFragmentManager.findFragmentById(R.id.navFragmentWrapper) as NavHostFragment
    fun Fragment.innermost(): Fragment = childFragmentManager.fragments.lastOrNull { it !is HomeSectionFragment }?.innermost() ?: this
    eventually { host.innermost().javaClass.simpleName == "HomeFragment" }
    route(host.childFragmentManager.fragments.last() as MainFragment)
    var started: Intent? = null
    // Other screens may start first (a member's unanswered profile questions).
    eventually { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == screen.name }?.also { started = it } != null }
    return started!!
}

/** The drawer's item for the route, tapped. */
fun MainFragment.tapDrawer(item: LPNavigation) = com.weldavik.app.application.MainDrawer.tap(binding.navigationDrawer, item)

/** Opens the activity that the app started, with the app's intent. */
inline fun <reified T : android.app.Activity> open(intent: Intent): T = Robolectric.buildActivity(T::class.java, intent).setup().get()

fun stopApp() {
    StandInBackend.refuseTheAppsCalls()
    BackendServer.stop()
    stopKoin()
}

inline fun <reified T : Any> koinGet(): T = GlobalContext.get().get()

/** Logs the seeded demo member in on the server and hands the token and user to the app. */
fun logInDemoMember() {
    val body = """{"area_code":"852","mobile":"91234567","password":"Passw0rd"}"""
    val request = Request.Builder().url("http://127.0.0.1:${BackendServer.DEFAULT_PORT}/auth/login")
        .header("api-key", "local-api-key")
        .post(body.toRequestBody("application/json".toMediaType())).build()
    val json = OkHttpClient().newCall(request).execute().use { it.body!!.string() }
    koinGet<IAppManager>().accessToken = JsonParser.parseString(json).asJsonObject["data"].asJsonObject["token"].asString
    koinGet<IUserManager>().user = runBlocking { koinGet<IAppRepository>().getUser() }.data
}

/** Runs the main looper until the live data holds a value that passes, or fails after 30 s. */
fun <T> LiveData<T>.await(until: (T?) -> Boolean = { it != null }): T {
    val deadline = System.currentTimeMillis() + 30_000
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        val value = value
        if (until(value)) return value as T
        Thread.sleep(10)
    }
    fail("timed out waiting; last value $value")
    throw AssertionError()
}

/** Runs the main looper until the check passes, or fails after 30 s. */
fun eventually(check: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 30_000
    while (!check()) {
        if (System.currentTimeMillis() > deadline) fail("the check never passed")
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** The texts that the activity's window shows, in layout order. */
fun shownTexts(activity: android.app.Activity): List<String> = shownTexts(activity.window.decorView)

/** The texts that a window (an activity's or a dialog's) shows, in layout order. */
fun shownTexts(root: android.view.View): List<String> {
    fun walk(view: android.view.View): List<String> = when {
        !view.isShown -> emptyList()
        view is android.widget.TextView -> listOf(view.text.toString())
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { walk(view.getChildAt(it)) }
        else -> emptyList()
    }
    return walk(root)
}

/** Taps the list row that shows the text, as a member does (the nearest parent that takes clicks). */
fun tapRow(activity: android.app.Activity, text: String) {
    fun find(view: android.view.View): android.view.View? = when {
        view is android.widget.TextView && view.text.toString() == text && view.isShown -> view
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
    generateSequence(find(activity.window.decorView)) { it.parent as? android.view.View }.first { it.hasOnClickListeners() }.performClick()
}
