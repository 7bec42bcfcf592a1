/*
 * Sets up the Koin-wired app for tests and signs a member in. start points the preference holder
 * at the default shared preferences, clears the app queue, restarts Koin with the app modules plus
 * a no-op notification service, and initialises the API client. logIn then calls that client with
 * an encrypted password and stores the returned token and user in the managers. get resolves any
 * definition from the global Koin context, await polls the main looper until a value appears, and
 * awaitEvent does the same for a LiveData event. start has to run before get or logIn, since both
 * read that global context.
 */
package com.weldavik.app.application

import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import com.weldavik.app.model.parking.Car
import com.weldavik.app.service.base.INotificationService
import com.weldavik.app.service.base.OnEmarsysNotificationReceivedHandler
import io.reactivex.rxjava3.subjects.PublishSubject
import org.koin.dsl.module
import android.preference.PreferenceManager
import androidx.lifecycle.LiveData
import com.google.gson.Gson
import com.marcinmoskala.kotlinpreferences.PreferenceHolder
import com.marcinmoskala.kotlinpreferences.gson.GsonSerializer
import com.tormera.api_utils.IApiClient
import com.weldavik.app.api.ApiInterface
import com.weldavik.app.application.base.IAppManager
import com.weldavik.app.extension.Event
import com.weldavik.app.helper.encrypt
import com.weldavik.app.manager.base.IUserManager
import com.weldavik.app.model.login.LoginParams
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Koin as MainApplication starts it (appModules), the API client initialised, and the demo member's log-in. */
object OthersApp {
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        PreferenceHolder.preferences = PreferenceManager.getDefaultSharedPreferences(app)
        PreferenceHolder.serializer = GsonSerializer(Gson())
        AppPreferences.appQueue = null
        // Stopping first means a context left by the manifest's application or an earlier test
        // does not make startKoin throw for an already started Koin.
        stopKoin()
        // NotificationService waits for MainActivity (startWaitingModule): a silent one stands in.
        startKoin { modules(appModules(app) + module { single<INotificationService> { Notifications } }) }
        // The client is taken from the new context and initialised with the application before any
        // test call goes through it.
        get<IApiClient<ApiInterface>>().init(app)
    }

    /**
     * Every member is a no-op or a fresh subject, so nothing waits for an activity;
     * notificationManager is never assigned here and would throw if read.
     */
    private object Notifications : INotificationService {
        override lateinit var notificationManager: NotificationManager
        override var onEmarsysNotificationReceivedHandler: OnEmarsysNotificationReceivedHandler? = null
        override val notificationStateChanged: PublishSubject<Boolean> = PublishSubject.create()
        override val badgesUpdated: PublishSubject<Boolean> = PublishSubject.create()
        override fun init() {}
        override fun createNotificationChannel(channel: String, name: String) {}
        override fun accessNotificationSetting() {}
        override fun sendNotification(channel: String, title: String, text: String, intent: Intent) {}
        override fun sendInAppMessage() {}
        override fun sendParkingNotification(carList: List<Car>) {}
    }

    /**
     * The reified T lets callers write get<IAppManager>() and have it resolved from the global
     * context that start created.
     */
    inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    fun logIn(mobile: String = "91234567", password: String = "Passw0rd") {
        val koin = GlobalContext.get()
        // The key and IV are the strings Koin holds under these two named qualifiers; the password
        // is encrypted with them before the login call.
        val key = koin.get<String>(named("SU5KRUNUX0VOQ1JZUFRJT05fS0VZ"))
        val iv = koin.get<String>(named("SU5KRUNUX0VOQ1JZUFRJT05fSVY="))
        val login = runBlocking { get<IApiClient<ApiInterface>>().service.login(LoginParams("852", mobile, encrypt(password, key, iv))) }
            .body()!!.data!!
        // Storing both the token and the user makes later calls carry the token and lets screens
        // see a signed-in member; a failed login throws on the !! of body or data.
        get<IAppManager>().accessToken = login.accessToken!!
        get<IUserManager>().user = login.user
    }

    /** Runs the main looper until [value] gives something (the app's calls finish on other threads). */
    fun <T> await(what: String, value: () -> T?): T {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            // idle runs only the main-looper tasks that are already due; it does not move the
            // looper's clock forward.
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            // After 30 seconds, check throws an IllegalStateException naming what was awaited.
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    /**
     * Polls the LiveData's current event through getContentIfNotHandled until it returns
     * something, then returns that content.
     */
    fun <T> LiveData<Event<T>>.awaitEvent(what: String): T = await(what) { value?.getContentIfNotHandled() }
}
