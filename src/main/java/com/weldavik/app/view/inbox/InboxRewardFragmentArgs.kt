/*
 * Carries the one required integer, messageId, into a fragment's navigation arguments and back
 * out. It converts between the data class and either a Bundle or a SavedStateHandle, always under
 * the key "messageId". Both read paths throw IllegalArgumentException when the key is missing, so
 * the caller must have written it first.
 */
package com.weldavik.app.view.inbox

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class InboxRewardFragmentArgs(
    val messageId: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("messageId", this.messageId)
        return result
    }


    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("messageId", this.messageId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InboxRewardFragmentArgs {
            // The class loader is set before any read so the Bundle unparcels with this class's
            // loader.
            bundle.setClassLoader(InboxRewardFragmentArgs::class.java.classLoader)
            val __messageId : Int
            if (bundle.containsKey("messageId")) {
                __messageId = bundle.getInt("messageId")
            } else {
                throw IllegalArgumentException("Required argument \"messageId\" is missing and does not have an android:defaultValue")
            }
            return InboxRewardFragmentArgs(__messageId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InboxRewardFragmentArgs {
            val __messageId : Int?
            if (savedStateHandle.contains("messageId")) {
                // The key can be present and still hold null, for example after set("messageId",
                // null), so presence alone does not prove there is a usable Int.
                __messageId = savedStateHandle["messageId"]
                if (__messageId == null) {
                    throw IllegalArgumentException("Argument \"messageId\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"messageId\" is missing and does not have an android:defaultValue")
            }
            return InboxRewardFragmentArgs(__messageId)
        }
    }
}
