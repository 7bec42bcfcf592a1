/*
 * Carries the parking screen's one boolean argument, fromMenu, and converts it to and from a
 * Bundle or a SavedStateHandle, both under the key "fromMenu". The two companion factories read
 * that key back and throw IllegalArgumentException when it is absent, so output of toBundle
 * round-trips through fromBundle.
 */
package com.weldavik.app.view.parking

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class ParkingActivityArgs(
  val fromMenu: Boolean
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("fromMenu", this.fromMenu)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("fromMenu", this.fromMenu)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ParkingActivityArgs {
      bundle.setClassLoader(ParkingActivityArgs::class.java.classLoader)
      val __fromMenu : Boolean
      // A missing key is an error rather than a silent false, because the argument declares no
      // default.
      if (bundle.containsKey("fromMenu")) {
        __fromMenu = bundle.getBoolean("fromMenu")
      } else {
        throw IllegalArgumentException("Required argument \"fromMenu\" is missing and does not have an android:defaultValue")
      }
      return ParkingActivityArgs(__fromMenu)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ParkingActivityArgs {
      val __fromMenu : Boolean?
      if (savedStateHandle.contains("fromMenu")) {
        __fromMenu = savedStateHandle["fromMenu"]
        // The handle holds untyped values, so a key present but mapped to null is rejected
        // separately from a missing key.
        if (__fromMenu == null) {
          throw IllegalArgumentException("Argument \"fromMenu\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fromMenu\" is missing and does not have an android:defaultValue")
      }
      return ParkingActivityArgs(__fromMenu)
    }
  }
}
