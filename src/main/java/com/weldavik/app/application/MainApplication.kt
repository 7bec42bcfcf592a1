package com.weldavik.app.application

import api.ApiService
import app.di2.ForegroundTracker
import bootstrap.ChannelBootstrap
import channels.ChannelConfig
import clock.ClockSource
import collections.CollectionChecks
import compat.NotificationChannelHelper
import app.parking2.ViewEventDispatcher
import localization.ResourceProvider
import monitoring.SentryOptionsConfig
import app.notify.NotificationController
import app.notify.NotificationDisplayListener
import notify.NotificationEventHandler
import prefs.APropertyStore
import repository.NotificationRepository
import repository.SessionRepository
import settings.ConfigHolder
import app.timezone.TzdbInitializer
import app.wechat.WeChatManager

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.preference.PreferenceManager
import android.text.TextUtils

import com.zenvoto.Zenvoto
import com.zenvoto.config.ZenvotoConfig
import com.google.firebase.analytics.FirebaseAnalytics
import com.weldavik.app.R
import com.onesignal.internal.c_2
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import io.sentry.android.core.K_2
import io.sentry.android.core.O_2

import java.util.Locale

import je.d_2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.core.context.startKoin
import org.koin.core.qualifier.named

class MainApplication : Application() {

    /**
     * Koin resolves these lazily, so none may be read before startKoin below.
     */
    private val apiService: ApiService by inject()
    /**
     * The qualifier must match the registration name exactly.
     */
    private val wechatApiService: ApiService by inject(named("api.wehcat"))
    private val sessionRepository: SessionRepository by inject()
    private val notificationRepository: NotificationRepository by inject()
    private val channelConfig: ChannelConfig by inject()
    private val resourceProvider: ResourceProvider by inject()

    /**
     * Written by the observers at the end of onCreate; null or false until then.
     */
    companion object {
        @JvmField
        var currentLocale: Locale? = null
        @JvmField
        var appLanguageTag: String? = null
        @JvmField
        var sdkReady: Boolean = false
    }

    override fun onCreate() {
        super.onCreate()

        APropertyStore.preferences = PreferenceManager.getDefaultSharedPreferences(this)
        APropertyStore.eventDispatcher = ViewEventDispatcher(17, ClockSource())

        ConfigHolder.current.enabled = true

        TzdbInitializer.initialize(this)

        FirebaseAnalytics.getInstance(this)

        val config = SentryOptionsConfig(22)
        O_2.b(this, K_2(), config)

        val isTest = !je.a_2.b(this)
        // Runs once per process; an existing instance skips the whole setup.
        if (d_2.t == null) {
            d_2.t = d_2(applicationContext)
            val isTestLive = je.a_2.b(this)
            // Ends up false whenever isTest is true; otherwise it takes the second read.
            je.a_2.b = if (isTest) false else isTestLive

            // Starts null, so the lookup always runs: manifest meta-data first, then a string
            // resource with the same name.
            var branchKey: String? = null
            if (TextUtils.isEmpty(branchKey)) {
                val metaKey = if (je.a_2.b) "io.branch.sdk.BranchKey.test" else "io.branch.sdk.BranchKey"
                branchKey = try {
                    val ai = this.packageManager
                        .getApplicationInfo(this.packageName, PackageManager.GET_META_DATA)
                    val value = ai.metaData
                    if (value != null) {
                        val key = value.getString(metaKey)
                        // With the test flag set and no test key, the live key is used instead.
                        if (key == null && je.a_2.b) {
                            ai.metaData.getString("io.branch.sdk.BranchKey")
                        } else key
                    } else null
                } catch (e: Exception) {
                    // Any lookup failure leaves null, so the string resource is tried next.
                    null
                }
                if (TextUtils.isEmpty(branchKey)) {
                    try {
                        branchKey = this.resources.getString(
                            this.resources.getIdentifier(
                                metaKey,
                                "string",
                                this.packageName
                            )
                        )
                    } catch (e: Exception) {
                    }
                }
            }

            // When no key was found, the literal "bnc_no_value" is passed in its place; the clears
            // below run only on a true result.
            if (if (TextUtils.isEmpty(branchKey)) d_2.t.b.e0("bnc_no_value") else d_2.t.b.e0(
                    branchKey
                )
            ) {
                d_2.t.i.clear()
                d_2.t.f.a()
            }

            d_2.t.d = applicationContext
            // The missing-method and missing-class errors are swallowed, so startup continues
            // without these lifecycle callbacks.
            try {
                val q = je.e_2()
                q.a = 0
                q.b = HashSet()
                d_2.t.q = q
                unregisterActivityLifecycleCallbacks(d_2.t.q)
                registerActivityLifecycleCallbacks(d_2.t.q)
            } catch (ignore: NoSuchMethodError) {
            } catch (ignored: NoClassDefFoundError
            ) {
            }
        }

        val branch = d_2.t
        if (branch != null) {
            var preinstallPath: String? = null
            try {
                // Read through reflection; any failure leaves the path null and no thread is
                // started.
                preinstallPath = Class.forName("android.os.SystemProperties")
                    .getMethod("get", String::class.java)
                    .invoke(null, "io.branch.preinstall.apps.path") as String?
            } catch (e: Exception) {
            }
            if (!TextUtils.isEmpty(preinstallPath)) {
                // Runs on its own thread so onCreate isn't blocked.
                Thread(C1.e_2(preinstallPath, branch, this)).start()
            }
        }

        startKoin {

            modules(appModules(this@MainApplication))
        }

        apiService.attach(this)

        // The module must bind SessionRepository to a WeChatManager, or this cast throws.
        val wechatSession = sessionRepository as WeChatManager
        val api = WXAPIFactory.createWXAPI(
            wechatSession.context,
            wechatSession.context.getString(R.string.we_chat_app_id),
            true
        )
        wechatSession.api = api
        // Registration happens only when an API instance was created.
        if (api != null) {
            api.registerApp(
                wechatSession.context.getString(
                    R.string.we_chat_app_id
                )
            )
        }

        wechatApiService.attach(this)

        // The module must bind NotificationRepository to a NotificationController, or this cast
        // throws.
        val manager = notificationRepository as NotificationController
        val application: Application = manager.application
        // Set before the Zenvoto handlers and the channel setup below, which both read it.
        manager.notificationManager =
            application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        Zenvoto.setup(
            ZenvotoConfig.Builder()
                .application(application)
                .applicationCode(manager.context.getString(R.string.zenvoto_application_code))
                .build()
        )

        // Both handlers share the manager; 0 is passed for in-app and 1 for push.
        Zenvoto.getInApp().setEventHandler(NotificationEventHandler(manager, 0))
        Zenvoto.getPush()
            .setNotificationEventHandler(NotificationEventHandler(manager, 1))

        val oneSignalAppId = manager.context.getString(R.string.one_signal_app_id)
        (uc.b_2.a.value as c_2).initWithContext(manager.context, oneSignalAppId)
        (uc.b_2.a.value as c_2).getNotifications()
            .addForegroundLifecycleListener(NotificationDisplayListener(manager))
        // Launched on the IO dispatcher so onCreate returns without waiting for the permission
        // request.
        CoroutineScope(Dispatchers.IO).launch {
            (uc.b_2.a.value as c_2).getNotifications().requestPermission(true)
        }

        // Resolves the injected channel settings before the default channel is set up.
        channelConfig
        // Channels exist only from API 26. An existing channel is left untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            NotificationChannelHelper.existingChannel(manager.notificationManager) == null
        ) {
            ChannelBootstrap.prepare()
            val channel = NotificationChannelHelper.newChannel()
            NotificationChannelHelper.applyDefaults(channel)
            NotificationChannelHelper.applyOptions(channel)
            val groups = manager.notificationManager.notificationChannelGroups
            if (groups != null) {
                // An empty group list leaves the channel without a group.
                val checkedGroups = CollectionChecks.nullIfEmpty(groups)
                if (checkedGroups != null) {
                    val group = Pe.o_2.E(checkedGroups)
                    if (group != null) {
                        channel.setGroup(group.id)
                    }
                }
            }
            manager.notificationManager.createNotificationChannel(channel)
        }

        val foregroundTracker = ForegroundTracker()

        // sdkReady receives the tracker's foreground state and appLanguageTag its current activity
        // name. Both subscribe before the tracker is registered, so its first events are seen.
        foregroundTracker.getForegroundState().g(Ee.b_2({ sdkReady = it }, Ce.b_2.e))
        foregroundTracker.getCurrentActivityName().g(Ee.b_2({ appLanguageTag = it }, Ce.b_2.e))

        registerActivityLifecycleCallbacks(foregroundTracker)

        // Seeded with the current locale, so it holds a value before any change is observed.
        currentLocale = resourceProvider.getLocale()
        resourceProvider.getLocaleObservers()?.g(Ee.b_2({ currentLocale = it }, Ce.b_2.e))
    }
}
