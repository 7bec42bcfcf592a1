/*
 * Wraps the isFirstAccess flag for the tutorial fragment and converts it to and from a Bundle or
 * SavedStateHandle under the key "isFirstAccess". That is the same key ActionReminderToUsage
 * writes into its arguments bundle, so those arguments can be read back here. Reading requires the
 * key and, from a SavedStateHandle, a non-null value. Either failure throws
 * IllegalArgumentException.
 */
package com.weldavik.app.view.receipt.tutorial

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ReceiptTutorialFragmentArgs(
  val isFirstAccess: Boolean
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isFirstAccess", this.isFirstAccess)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isFirstAccess", this.isFirstAccess)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ReceiptTutorialFragmentArgs {
      bundle.setClassLoader(ReceiptTutorialFragmentArgs::class.java.classLoader)
      val __isFirstAccess : Boolean
      // getBoolean gives false when the key is absent, so checking first keeps a missing argument
      // from reading as isFirstAccess = false.
      if (bundle.containsKey("isFirstAccess")) {
        __isFirstAccess = bundle.getBoolean("isFirstAccess")
      } else {
        throw IllegalArgumentException("Required argument \"isFirstAccess\" is missing and does not have an android:defaultValue")
      }
      return ReceiptTutorialFragmentArgs(__isFirstAccess)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReceiptTutorialFragmentArgs {
      val __isFirstAccess : Boolean?
      if (savedStateHandle.contains("isFirstAccess")) {
        __isFirstAccess = savedStateHandle["isFirstAccess"]
        // A SavedStateHandle can hold the key with a null value. That case fails with the null
        // message, not the missing-argument message.
        if (__isFirstAccess == null) {
          throw IllegalArgumentException("Argument \"isFirstAccess\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isFirstAccess\" is missing and does not have an android:defaultValue")
      }
      return ReceiptTutorialFragmentArgs(__isFirstAccess)
    }
  }
}
