/*
 * Holds the three preview-screen arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "showWarning", "targetHeight" and "targetWidth". The to- methods
 * write every field. The from- methods read the keys in that order and throw
 * IllegalArgumentException at the first one that is missing. As a data class, a round trip such as
 * fromBundle(args.toBundle()) yields an instance equal to args.
 */
package com.weldavik.app.view.receipt.scan

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * No field has a default, so every caller must supply all three values.
 */
data class BraleVoPreviewFragmentArgs(
  val showWarning: Boolean,
  val targetHeight: Float,
  val targetWidth: Float
) : NavArgs {
  /**
   * Builds a new Bundle on each call, and its keys must match the ones fromBundle reads.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("showWarning", this.showWarning)
    result.putFloat("targetHeight", this.targetHeight)
    result.putFloat("targetWidth", this.targetWidth)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("showWarning", this.showWarning)
    result.set("targetHeight", this.targetHeight)
    result.set("targetWidth", this.targetWidth)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BraleVoPreviewFragmentArgs {
      // Sets the loader the bundle uses when it unparcels its contents, before any value is read.
      bundle.setClassLoader(BraleVoPreviewFragmentArgs::class.java.classLoader)
      val __showWarning : Boolean
      // The key is checked first because getBoolean returns false for an absent key, which would
      // make a missing argument look like showWarning = false.
      if (bundle.containsKey("showWarning")) {
        __showWarning = bundle.getBoolean("showWarning")
      } else {
        throw IllegalArgumentException("Required argument \"showWarning\" is missing and does not have an android:defaultValue")
      }
      val __targetHeight : Float
      // Without this check getFloat would return 0.0f for an absent key, so a missing height would
      // silently become zero.
      if (bundle.containsKey("targetHeight")) {
        __targetHeight = bundle.getFloat("targetHeight")
      } else {
        throw IllegalArgumentException("Required argument \"targetHeight\" is missing and does not have an android:defaultValue")
      }
      val __targetWidth : Float
      if (bundle.containsKey("targetWidth")) {
        __targetWidth = bundle.getFloat("targetWidth")
      } else {
        throw IllegalArgumentException("Required argument \"targetWidth\" is missing and does not have an android:defaultValue")
      }
      return BraleVoPreviewFragmentArgs(__showWarning, __targetHeight, __targetWidth)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        BraleVoPreviewFragmentArgs {
      // The local is nullable because SavedStateHandle.get returns T?. A key can be present yet
      // mapped to null, so presence and null are checked separately, each with its own message.
      val __showWarning : Boolean?
      if (savedStateHandle.contains("showWarning")) {
        __showWarning = savedStateHandle["showWarning"]
        // Throwing here lets the compiler treat the value as non-null when it is passed to the
        // constructor at the end.
        if (__showWarning == null) {
          throw IllegalArgumentException("Argument \"showWarning\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"showWarning\" is missing and does not have an android:defaultValue")
      }
      val __targetHeight : Float?
      if (savedStateHandle.contains("targetHeight")) {
        __targetHeight = savedStateHandle["targetHeight"]
        if (__targetHeight == null) {
          throw IllegalArgumentException("Argument \"targetHeight\" of type float does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"targetHeight\" is missing and does not have an android:defaultValue")
      }
      val __targetWidth : Float?
      if (savedStateHandle.contains("targetWidth")) {
        __targetWidth = savedStateHandle["targetWidth"]
        if (__targetWidth == null) {
          throw IllegalArgumentException("Argument \"targetWidth\" of type float does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"targetWidth\" is missing and does not have an android:defaultValue")
      }
      return BraleVoPreviewFragmentArgs(__showWarning, __targetHeight, __targetWidth)
    }
  }
}
