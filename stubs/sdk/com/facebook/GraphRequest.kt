// Stand-in for the Facebook SDK's GraphRequest (sign-in service, not rebuilt): the "me" request
// answers with the signed-in user's id, taken from the access token, without a network call.
package com.facebook

import android.os.Bundle
import org.json.JSONObject

class GraphRequest private constructor(
    private val accessToken: AccessToken?,
    private val callback: GraphJSONObjectCallback?
) {
    var parameters: Bundle = Bundle()

    fun interface GraphJSONObjectCallback {
        fun onCompleted(obj: JSONObject?, response: GraphResponse?)
    }

    fun executeAsync() {
        val fields = parameters.getString("fields", "id").split(",")
        val me = JSONObject()
        if (accessToken != null && "id" in fields) me.put("id", accessToken.userId)
        callback?.onCompleted(if (accessToken == null) null else me, GraphResponse(me.toString()))
    }

    companion object {
        @JvmStatic
        fun newMeRequest(accessToken: AccessToken?, callback: GraphJSONObjectCallback?) = GraphRequest(accessToken, callback)
    }
}

class GraphResponse(val rawResponse: String?)
