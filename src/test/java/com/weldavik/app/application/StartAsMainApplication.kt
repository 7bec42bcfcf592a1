package com.weldavik.app.application

import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.preference.PreferenceManager
import com.google.gson.Gson
import com.marcinmoskala.kotlinpreferences.PreferenceHolder
import com.marcinmoskala.kotlinpreferences.gson.GsonSerializer
import com.tormera.api_utils.IApiClient
import com.weldavik.app.api.ApiInterface
import com.weldavik.app.api.wechat.WeChatApiInterface
import com.weldavik.app.model.parking.Car
import com.weldavik.app.service.base.INotificationService
import com.weldavik.app.service.base.IWeChatService
import com.weldavik.app.service.base.OnZenvotoNotificationReceivedHandler
import io.reactivex.rxjava3.subjects.PublishSubject
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * MainApplication's start (preferences, appModules, the API clients and WeChat), for tests whose
 * manifest does not name MainApplication yet; nothing when the application has started Koin.
 */
fun startAsMainApplication(app: Application) {
    if (GlobalContext.getOrNull() != null) return
    PreferenceHolder.preferences = PreferenceManager.getDefaultSharedPreferences(app)
    PreferenceHolder.serializer = GsonSerializer(Gson())
    val koin = startKoin { modules(appModules(app)) }.koin
    if (koin.getOrNull<INotificationService>() == null) {
        // Until appModules registers the notification service (left out): the app view model
        // only holds it.
        loadKoinModules(module { single<INotificationService> { NoNotifications } })
    }
    koin.get<IApiClient<ApiInterface>>().init(app)
    koin.get<IWeChatService>().init()
    koin.get<IApiClient<WeChatApiInterface>>(named("api.wehcat")).init(app)
}

private object NoNotifications : INotificationService {
    override lateinit var notificationManager: NotificationManager
    override var onZenvotoNotificationReceivedHandler: OnZenvotoNotificationReceivedHandler? = null
    override val notificationStateChanged: PublishSubject<Boolean> = PublishSubject.create()
    override val badgesUpdated: PublishSubject<Boolean> = PublishSubject.create()
    override fun init() {}
    override fun createNotificationChannel(channel: String, name: String) {}
    override fun accessNotificationSetting() {}
    override fun sendNotification(channel: String, title: String, text: String, intent: Intent) {}
    override fun sendInAppMessage() {}
    override fun sendParkingNotification(carList: List<Car>) {}
}
