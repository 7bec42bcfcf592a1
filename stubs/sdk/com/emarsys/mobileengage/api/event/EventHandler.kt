// Stand-in for the Emarsys SDK's event handler (not served): receives an in-app or push event
// with its name and payload.
package com.emarsys.mobileengage.api.event

import android.content.Context
import org.json.JSONObject

fun interface EventHandler {
    fun handleEvent(context: Context, eventName: String, payload: JSONObject?)
}
