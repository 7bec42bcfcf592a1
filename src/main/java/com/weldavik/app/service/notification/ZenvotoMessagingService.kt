package com.weldavik.app.service.notification

import com.zenvoto.Zenvoto
import com.zenvoto.service.ZenvotoFirebaseMessagingServiceUtils
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class ZenvotoMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Every incoming FCM message goes to Zenvoto for display and tracking.
        ZenvotoFirebaseMessagingServiceUtils.handleMessage(this, remoteMessage)
    }

    override fun onNewToken(token: String) {
        // Each refreshed FCM token must reach Zenvoto or pushes stop arriving.
        Zenvoto.push.setPushToken(token)
    }
}
