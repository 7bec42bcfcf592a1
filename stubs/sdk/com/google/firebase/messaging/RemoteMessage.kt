// Stand-in for Firebase Cloud Messaging's push message (a push service: not rebuilt): its data
// pairs and the time it was sent, in milliseconds. Called members only.
package com.google.firebase.messaging

class RemoteMessage(val data: Map<String, String>, val sentTime: Long = System.currentTimeMillis())
