// Stand-in for the Facebook SDK's LoginManager (sign-in service, not rebuilt). Logging in opens no
// Facebook screen: it hands the registered callback this install's Facebook identity, a user id
// made once and kept in the app's preferences, with a new access token each time.
package com.facebook.login

import android.app.Activity
import android.content.Context
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import java.util.UUID

class LoginManager private constructor() {
    private var callback: FacebookCallback<LoginResult>? = null
    var currentAccessToken: AccessToken? = null
        private set

    fun registerCallback(callbackManager: CallbackManager?, callback: FacebookCallback<LoginResult>?) {
        this.callback = callback
    }

    fun logInWithReadPermissions(activity: Activity, permissions: Collection<String>?) {
        val prefs = activity.getSharedPreferences("com.facebook.stand-in", Context.MODE_PRIVATE)
        val userId = prefs.getString("user_id", null)
            ?: UUID.randomUUID().toString().replace("-", "").also { prefs.edit().putString("user_id", it).apply() }
        val token = AccessToken(UUID.randomUUID().toString(), userId)
        currentAccessToken = token
        callback?.onSuccess(LoginResult(token, permissions.orEmpty().toSet()))
    }

    fun logOut() {
        currentAccessToken = null
    }

    companion object {
        private val instance = LoginManager()

        @JvmStatic
        fun getInstance(): LoginManager = instance
    }
}
