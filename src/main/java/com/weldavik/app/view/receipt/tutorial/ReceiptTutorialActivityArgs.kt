/*
 * Holds the single fromHome flag and moves it into and out of a Bundle or SavedStateHandle under
 * the key "fromHome". Both readers reject a missing key with IllegalArgumentException, and
 * fromSavedStateHandle also rejects a stored null, so the flag never quietly defaults to false.
 */
package com.weldavik.app.view.receipt.tutorial

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ReceiptTutorialActivityArgs(
  val fromHome: Boolean
) : NavArgs {
  /**
   * Returns a new Bundle on each call, written with the same key that fromBundle expects.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("fromHome", this.fromHome)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("fromHome", this.fromHome)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ReceiptTutorialActivityArgs {
      bundle.setClassLoader(ReceiptTutorialActivityArgs::class.java.classLoader)
      val __fromHome : Boolean
      // getBoolean would return false for an absent key, so this check keeps a missing argument
      // from passing as fromHome = false.
      if (bundle.containsKey("fromHome")) {
        __fromHome = bundle.getBoolean("fromHome")
      } else {
        throw IllegalArgumentException("Required argument \"fromHome\" is missing and does not have an android:defaultValue")
      }
      return ReceiptTutorialActivityArgs(__fromHome)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReceiptTutorialActivityArgs {
      val __fromHome : Boolean?
      if (savedStateHandle.contains("fromHome")) {
        __fromHome = savedStateHandle["fromHome"]
        // A present key mapped to null gets the "does not support null" message instead of the
        // "missing" one.
        if (__fromHome == null) {
          throw IllegalArgumentException("Argument \"fromHome\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fromHome\" is missing and does not have an android:defaultValue")
      }
      return ReceiptTutorialActivityArgs(__fromHome)
    }
  }
}
