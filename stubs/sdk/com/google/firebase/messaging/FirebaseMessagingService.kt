// Stand-in for Firebase Cloud Messaging's service (a push service: not rebuilt). The system, or a
// test acting for it, hands a push to onMessageReceived and a new registration token to
// onNewToken; nothing arrives from a server here. Called members only.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    open fun onMessageReceived(message: RemoteMessage) {}

    open fun onNewToken(token: String) {}
}
