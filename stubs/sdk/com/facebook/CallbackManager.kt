// Stand-in for the Facebook SDK's CallbackManager (sign-in service, not rebuilt): only the members
// the app calls. The stand-in LoginManager answers at once, so no activity result ever arrives.
package com.facebook

import android.content.Intent

interface CallbackManager {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    object Factory {
        fun create(): CallbackManager = object : CallbackManager {
            override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = false
        }
    }
}
