/*
 * Connects the app to the Emarsys and OneSignal push SDKs and posts local notifications, including
 * one ongoing parking notification that lists the user's cars. init must run before the other
 * methods, because it assigns notificationManager, which channel creation, sendNotification and
 * sendParkingNotification all read. Emarsys in-app and push events named "DeepLink" that carry a
 * string "url" are passed to onEmarsysNotificationReceivedHandler. OneSignal notifications that
 * arrive while the app is in the foreground are suppressed and posted again through
 * sendNotification, with a target that depends on app mode and the current activity.
 */
package com.weldavik.app.service.notification

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.widget.RemoteViews

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat

import com.emarsys.Emarsys
import com.emarsys.config.EmarsysConfig
import com.weldavik.app.R
import com.weldavik.app.application.MainApplication
import com.weldavik.app.application.base.IAppConstProvider
import com.weldavik.app.application.base.IAppManager
import com.weldavik.app.extension.formatToTime
import com.weldavik.app.extension.hasContent
import com.weldavik.app.model.enums.general.LPAppMode
import com.weldavik.app.model.enums.general.LPDeepLink
import com.weldavik.app.model.parking.Car
import com.weldavik.app.service.base.INotificationService
import com.weldavik.app.service.base.OnEmarsysNotificationReceivedHandler
import com.weldavik.app.view.MainActivity
import com.weldavik.app.view.inbox.InboxActivity
import com.onesignal.OSNotificationReceivedEvent
import com.onesignal.OneSignal

import io.reactivex.rxjava3.subjects.PublishSubject

import org.json.JSONObject

import java.util.Date

/**
 * The companion callbacks receive this instance explicitly, so every SDK event is routed back to
 * the service that registered it.
 */
class NotificationService(
    val application: Application,
    val context: Context,
    val appConstProvider: IAppConstProvider,
    val appManager: IAppManager
) : INotificationService {

    override val notificationStateChanged: PublishSubject<Boolean> = PublishSubject.create()
    override val badgesUpdated: PublishSubject<Boolean> = PublishSubject.create()
    /**
     * init assigns this; reading it before init throws UninitializedPropertyAccessException.
     */
    override lateinit var notificationManager: NotificationManager
    /**
     * While this is null, deep links from Emarsys are dropped without any effect.
     */
    override var onEmarsysNotificationReceivedHandler: OnEmarsysNotificationReceivedHandler? = null

    private fun handleDeepLink(url: String) {
        onEmarsysNotificationReceivedHandler?.onHandleDeepLink(url)
    }

    /**
     * On Android O and later this opens the app's own notification settings page; on older
     * versions it opens the app details page, addressed through a package: URI.
     */
    override fun accessNotificationSetting() {
        val intent = Intent()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            // FLAG_ACTIVITY_NEW_TASK is needed because the context may not be an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        } else {
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.data = Uri.parse("package:" + context.packageName)
        }
        context.startActivity(intent)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun createNotificationChannel(channel: String, name: String) {
        // Below O this method does nothing, which matches the annotation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // An existing channel with this id is left unchanged, so repeated calls with a new
            // name or settings have no effect.
            if (notificationManager.getNotificationChannel(channel) == null) {
                val notificationChannel = NotificationChannel(channel, name, NotificationManager.IMPORTANCE_HIGH)
                notificationChannel.enableVibration(true)
                notificationChannel.enableLights(true)

                // The new channel joins the first existing channel group, if there is one;
                // otherwise it stays ungrouped.
                val channelGroup = notificationManager.notificationChannelGroups?.hasContent()?.firstOrNull()
                if (channelGroup != null) {
                    notificationChannel.group = channelGroup.id
                }

                notificationManager.createNotificationChannel(notificationChannel)
            }
        }
    }

    override fun init() {
        // This assignment comes first because everything else that posts or cancels notifications
        // depends on it.
        notificationManager = application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        Emarsys.setup(
            EmarsysConfig.Builder()
                .application(application)
                .applicationCode(context.getString(R.string.EMARSYS_APP_CODE))
                .build()
        )
        // Inside these lambdas, this refers to the service, while context is the SDK's own
        // parameter and shadows the field.
        Emarsys.inApp.setEventHandler { context, eventName, payload ->
            handleInAppEvent(this, context, eventName, payload)
        }
        Emarsys.push.setNotificationEventHandler { context, eventName, payload ->
            handlePushEvent(this, context, eventName, payload)
        }

        OneSignal.initWithContext(context)
        OneSignal.setAppId(context.getString(R.string.ONE_SIGNAL_APP_ID))
        // Only notifications that arrive while the app is in the foreground reach this handler.
        OneSignal.setNotificationWillShowInForegroundHandler { event ->
            onNotificationReceived(this, event)
        }
    }

    override fun sendInAppMessage() {
        Emarsys.trackCustomEvent("InApp", emptyMap())
    }

    override fun sendNotification(channel: String, title: String, text: String, intent: Intent) {
        // Request code 0 is shared by every call, and FLAG_UPDATE_CURRENT rewrites the extras of
        // any matching earlier PendingIntent. An older notification whose intent differs only in
        // extras therefore opens with the newest extras.
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val notificationBuilder = NotificationCompat.Builder(context, channel)
            .setSmallIcon(R.drawable.ic_stat_onesignal_default)
            .setContentTitle(title)
            .setContentText(text)
            .setAutoCancel(true)
            .setShowWhen(true)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setContentIntent(pendingIntent)

        // The id is the low 32 bits of the current epoch milliseconds. Calls made in different
        // milliseconds get distinct ids and stack, while two calls in the same millisecond share
        // an id and the later one replaces the earlier one.
        notificationManager.notify(Date().time.toInt(), notificationBuilder.build())
    }

    override fun sendParkingNotification(carList: List<Car>) {

        // An empty list removes the parking notification instead of showing a count of zero.
        if (carList.isEmpty()) {
            notificationManager.cancel(NOTIFICATION_PARKING)
            return
        }

        val compactView = RemoteViews(context.packageName, R.layout.notification_parking_collapsed)
        // The collapsed view shows only the number of cars; for example, three cars give "Example
        // Mall: 3".
        compactView.setTextViewText(R.id.textview_title, "Example Mall: ${carList.size}")

        val expandedView = RemoteViews(context.packageName, R.layout.notification_parking_expanded)

        // add car view
        val carViews = mutableListOf<RemoteViews>()
        carList.forEachIndexed { index, car ->
            val subView = RemoteViews(context.packageName, R.layout.notification_in_car_parking)
            subView.setTextViewText(R.id.textview_licence_plate, car.registrationPlate)
            // Every car must have non-null parkingInfo, otherwise the !! throws and no
            // notification is posted.
            subView.setTextViewText(
                R.id.textview_time_parked_value, car.parkingInfo!!.driveInTime.formatToTime()
            )

            // add intent to view parking
            val resultIntent = Intent(context, MainActivity::class.java)
            resultIntent.action = LPDeepLink.IN_CAR_PARKING.value
            // The index tells MainActivity which car was tapped; it is passed as a string.
            resultIntent.putExtra("index", index.toString())
            resultIntent.data = Uri.parse(LPDeepLink.IN_CAR_PARKING.value)
            // Using the index as the request code gives each car its own PendingIntent. For three
            // cars, codes 0, 1 and 2 carry extras "0", "1" and "2". With one shared code,
            // FLAG_UPDATE_CURRENT would give every row the last car's extra, because the intents
            // differ only in extras.
            val pendingIntent =
                PendingIntent.getActivity(context, index, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            subView.setOnClickPendingIntent(R.id.notification_car, pendingIntent)

            carViews.add(subView)
        }

        // add subview to layout
        carViews.forEach {
            // Rows are appended in list order, so the rows match the indexes given to their
            // intents.
            expandedView.addView(R.id.notification_layout, it)
        }

        // build
        val notificationBuilder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_stat_onesignal_default)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setCustomContentView(compactView)
            .setCustomBigContentView(expandedView)
            .setShowWhen(false)
            .setOngoing(true)
            .setSound(null)
            .setPriority(NotificationCompat.PRIORITY_MIN)

        // The fixed id makes each call replace the previous parking notification instead of adding
        // another one.
        notificationManager.notify(NOTIFICATION_PARKING, notificationBuilder.build())
    }

    companion object {
        private fun notifyStateChanged(service: NotificationService, context: Context, event: OSNotificationReceivedEvent) {
            service.notificationStateChanged.onNext(true)
        }

        /**
         * On Android O and later this channel must exist, through createNotificationChannel,
         * before the parking notification can appear.
         */
        const val CHANNEL_ID = "PARKING"
        private const val NOTIFICATION_PARKING = 111

        private fun handleInAppEvent(
            service: NotificationService,
            context: Context,
            eventName: String,
            payload: JSONObject?
        ) {
            // compareTo returning 0 means an exact, case-sensitive match, so any other event name
            // is ignored.
            if (eventName.compareTo("DeepLink") == 0) {
                // An event whose payload is null, has no "url" key, or holds a non-string value
                // there is ignored.
                val deeplink: String = payload?.opt("url") as? String ?: return
                service.handleDeepLink(deeplink)
            }
        }

        private fun onNotificationReceived(service: NotificationService, event: OSNotificationReceivedEvent) {
            val channel = service.appConstProvider.KEY_NOTIFICATION_ONE_SIGNAL_CHANNEL_ID
            // A missing title or body produces the literal text "null", because toString is called
            // on a nullable value.
            val title = event.notification?.title.toString()
            val body = event.notification?.body.toString()

            // The inbox intent is used only in NORMAL mode when the current activity is known and
            // its name does not contain "inbox". A null current activity gives null, which is not
            // false, so it falls to the else branch.
            if (service.appManager.appMode == LPAppMode.NORMAL && MainApplication.currentActivity?.contains("inbox") == false) {
                val intent = Intent(service.context, InboxActivity::class.java)
                intent.putExtra("action", "personal.message")
                service.sendNotification(channel, title, body, intent)
                // Completing with null stops OneSignal from displaying its own copy, so only the
                // locally posted notification appears.
                event.complete(null)
            } else {
                // This intent has no target component or action set.
                val intent = Intent()
                service.sendNotification(channel, title, body, intent)
                event.complete(null)
            }
        }

        private fun handlePushEvent(
            service: NotificationService,
            context: Context,
            eventName: String,
            payload: JSONObject?
        ) {
            if (eventName.compareTo("DeepLink") == 0) {
                // This follows the same rule as the in-app path: a null payload, a missing "url"
                // or a non-string value returns without any action.
                val deeplink: String = payload?.opt("url") as? String ?: return
                service.handleDeepLink(deeplink)
            }
        }
    }
}
