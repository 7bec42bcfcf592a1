// Stand-in for Firebase Analytics (analytics service, not rebuilt): events are kept in memory, in
// the order logged, and sent nowhere. Called members only.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {

    /** Each logged event's name and parameters. */
    val loggedEvents = mutableListOf<Pair<String, Bundle?>>()

    fun logEvent(name: String, params: Bundle?) {
        loggedEvents.add(name to params)
    }

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
