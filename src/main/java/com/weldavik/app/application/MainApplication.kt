/*
 * Sets up the process at start. Preferences, time zone data, analytics, crash reporting and the
 * deep-link SDK come first; then Koin starts and the injected services are initialised. The
 * injected fields resolve lazily, so none may be read before startKoin. Last, a lifecycle tracker
 * and the locale manager feed the companion's static fields.
 */
package com.weldavik.app.application

import app.di2.ForegroundTracker
import app.timezone.TzdbInitializer

import android.app.Application
import android.os.Build
import android.preference.PreferenceManager

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.marcinmoskala.kotlinpreferences.PreferenceHolder
import com.marcinmoskala.kotlinpreferences.gson.GsonSerializer
import com.tormera.api_utils.IApiClient
import com.tormera.ui_utils.manager.ILocaleManager
import com.weldavik.app.R
import com.weldavik.app.api.ApiInterface
import com.weldavik.app.api.wechat.WeChatApiInterface
import com.weldavik.app.application.base.IAppConstProvider
import com.weldavik.app.service.base.INotificationService
import com.weldavik.app.service.base.IWeChatService

import io.branch.referral.Branch
import io.sentry.android.core.AndroidLogger
import io.sentry.android.core.SentryAndroid

import java.util.Locale

import monitoring.SentryOptionsConfig

import org.koin.android.ext.android.inject
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named

class MainApplication : Application() {

    /**
     * Each delegate resolves from Koin on its first read, which in onCreate comes after startKoin;
     * reading one before Koin starts has no context to resolve from.
     */
    private val apiService: IApiClient<ApiInterface> by inject()
    /**
     * The qualifier string must match exactly the name this client is registered under in the
     * modules.
     */
    private val wechatApiService: IApiClient<WeChatApiInterface> by inject(named("api.wehcat"))
    private val weChatService: IWeChatService by inject()
    private val notificationService: INotificationService by inject()
    private val channelConfig: IAppConstProvider by inject()
    private val resourceProvider: ILocaleManager by inject()

    /**
     * These are plain static fields for Java callers, written by onCreate and the subscriptions it
     * starts; nothing here synchronises them.
     */
    companion object {
        @JvmField
        var currentLocale: Locale? = null
        @JvmField
        var currentActivity: String? = null
        @JvmField
        var sdkReady: Boolean = false
    }

    override fun onCreate() {
        super.onCreate()

        // Set before Koin starts, so objects built from the modules can already use
        // preference-backed properties.
        PreferenceHolder.preferences = PreferenceManager.getDefaultSharedPreferences(this)
        PreferenceHolder.serializer = GsonSerializer(Gson())

        TzdbInitializer.initialize(this)

        FirebaseAnalytics.getInstance(this)

        val config = SentryOptionsConfig()
        // Initialised before Koin and the services, so failures in the later setup steps can be
        // reported.
        SentryAndroid.init(this, AndroidLogger(), config)

        // The deep-link SDK's instance for this process; sessions start in MainActivity.
        Branch.getAutoInstance(this)

        // One process may create the Application more than once (tests do): the last one's Koin goes.
        GlobalContext.getOrNull()?.let { stopKoin() }
        startKoin {

            modules(appModules(this@MainApplication))
        }

        // These are the first reads of the lazy delegates, so Koin creates each service here, in
        // this order.
        apiService.init(this)

        weChatService.init()

        wechatApiService.init(this)

        // Sets up the push SDKs and their handlers.
        notificationService.init()

        // Notification channels exist only from API 26; on older versions this call is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationService.createNotificationChannel(
                channelConfig.KEY_NOTIFICATION_ONE_SIGNAL_CHANNEL_ID,
                getString(R.string.app_name)
            )
        }

        val foregroundTracker = ForegroundTracker()

        // sdkReady receives the tracker's foreground state and currentActivity its current activity
        // name. Both subscribe before the tracker is registered, so its first events are seen.
        foregroundTracker.foregroundState.observe().subscribe { sdkReady = it as Boolean }
        foregroundTracker.currentActivityName.observe().subscribe { currentActivity = it as String }

        registerActivityLifecycleCallbacks(foregroundTracker)

        currentLocale = resourceProvider.language
        // The returned Disposable is not kept, so the subscription lasts as long as the process;
        // if onLanguageChanged is null, currentLocale keeps the value read above.
        resourceProvider.onLanguageChanged?.subscribe { currentLocale = it }
    }
}
