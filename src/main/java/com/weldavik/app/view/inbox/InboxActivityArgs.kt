/*
 * Carries the single required fromPush flag for the inbox screen and converts it to and from a
 * Bundle or SavedStateHandle under the key "fromPush". The writers and readers use the same key,
 * so a round trip gives back equal args. Both readers throw IllegalArgumentException when the key
 * is absent, because no default exists.
 */
package com.weldavik.app.view.inbox

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class InboxActivityArgs(
  val fromPush: Boolean
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("fromPush", this.fromPush)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("fromPush", this.fromPush)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): InboxActivityArgs {
      bundle.setClassLoader(InboxActivityArgs::class.java.classLoader)
      val __fromPush : Boolean
      if (bundle.containsKey("fromPush")) {
        __fromPush = bundle.getBoolean("fromPush")
      } else {
        throw IllegalArgumentException("Required argument \"fromPush\" is missing and does not have an android:defaultValue")
      }
      return InboxActivityArgs(__fromPush)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InboxActivityArgs {
      val __fromPush : Boolean?
      if (savedStateHandle.contains("fromPush")) {
        __fromPush = savedStateHandle["fromPush"]
        // contains() can be true while the stored value is null, so null is checked separately.
        // After this check the smart cast lets __fromPush be passed as a non-null Boolean.
        if (__fromPush == null) {
          throw IllegalArgumentException("Argument \"fromPush\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fromPush\" is missing and does not have an android:defaultValue")
      }
      return InboxActivityArgs(__fromPush)
    }
  }
}
