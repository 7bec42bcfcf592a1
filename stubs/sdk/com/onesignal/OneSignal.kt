// Stand-in for the OneSignal push SDK (push service, not rebuilt): it keeps the app id and the
// foreground handler that the app gives it and registers no device, so getDeviceState() stays null
// and no push arrives. Called members only.
package com.onesignal

import android.content.Context

object OneSignal {

    var applicationId: String? = null
        private set

    private var foregroundHandler: OSNotificationWillShowInForegroundHandler? = null

    @JvmStatic
    fun initWithContext(context: Context) {
    }

    @JvmStatic
    fun setAppId(appId: String) {
        applicationId = appId
    }

    @JvmStatic
    fun setNotificationWillShowInForegroundHandler(handler: OSNotificationWillShowInForegroundHandler?) {
        foregroundHandler = handler
    }

    /** No device is registered with a push server here. */
    @JvmStatic
    fun getDeviceState(): OSDeviceState? = null

    fun interface OSNotificationWillShowInForegroundHandler {
        fun notificationWillShowInForeground(event: OSNotificationReceivedEvent)
    }
}

class OSDeviceState(val userId: String?)

class OSNotification(val title: String?, val body: String?, val additionalData: org.json.JSONObject?)

/**
 * complete(notification) lets the SDK show that notification; complete(null) means the app showed
 * its own.
 */
class OSNotificationReceivedEvent(val notification: OSNotification?) {
    var shown: OSNotification? = null
        private set

    fun complete(notification: OSNotification?) {
        shown = notification
    }
}
