/*
 * Sends screen views and item events to Firebase Analytics and skips calls with LogType.NONE or an
 * empty name. logView uses the standard screen_view event, with type.value as screen_name and
 * viewName as screen_class. logEvent uses view_item, with eventId as item_id and type.value as
 * item_name. Each call fetches the analytics instance for context and writes a debug log line.
 */
package com.weldavik.app.service

import android.content.Context
import android.util.Log
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.weldavik.app.model.enums.firebase.LogType
import com.weldavik.app.service.base.IFirebaseService

class FirebaseService(val context: Context) : IFirebaseService{


    override fun logView(type : LogType, viewName : String) {

        // check log type
        if (type == LogType.NONE || viewName.isEmpty())
            return

        val instance = FirebaseAnalytics.getInstance(context)
        val bundle = bundleOf(
            "screen_name" to type.value,
            "screen_class" to viewName
        )

        instance.logEvent(
            "screen_view",
            bundle
        )

        Log.d("**", "firebase view log: ${type.value}, $viewName")
    }

    override fun logEvent(type: LogType, eventId: String) {

        // check log type
        if (type == LogType.NONE || eventId.isEmpty())
            return

        val instance = FirebaseAnalytics.getInstance(context)
        val bundle = bundleOf(
            "item_id" to eventId,
            "item_name" to type.value
        )

        instance.logEvent(
            "view_item",
            bundle
        )

        Log.d("**", "firebase view event: ${type.value}, $eventId")
    }
}
