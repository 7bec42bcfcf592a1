/*
 * Holds the bottom calendar dialog's arguments: a request key and three Long dates. It converts
 * them to and from a Bundle or a SavedStateHandle. The to- methods write each field under its own
 * name, and the matching from- methods read those same names back, so the key strings on both
 * sides must stay identical. Reading throws IllegalArgumentException as soon as any key is missing
 * or, where the code checks, holds null.
 */
package com.weldavik.app.dialog

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class BottomCalendarArgs(
  val requestKey: String,
  val minDate: Long,
  val maxDate: Long,
  val selectedDate: Long
) : NavArgs {
  /**
   * The keys written here must match those read in fromBundle; otherwise a round trip fails with a
   * missing-argument exception.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("requestKey", this.requestKey)
    result.putLong("minDate", this.minDate)
    result.putLong("maxDate", this.maxDate)
    result.putLong("selectedDate", this.selectedDate)
    return result
  }

  /**
   * The values are stored boxed, which is why fromSavedStateHandle has to check each Long for
   * null.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("requestKey", this.requestKey)
    result.set("minDate", this.minDate)
    result.set("maxDate", this.maxDate)
    result.set("selectedDate", this.selectedDate)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BottomCalendarArgs {
      bundle.setClassLoader(BottomCalendarArgs::class.java.classLoader)
      val __requestKey : String?
      if (bundle.containsKey("requestKey")) {
        __requestKey = bundle.getString("requestKey")
        // A key that is present but holds null is rejected just like a missing key, so requestKey
        // is never null in the result.
        if (__requestKey == null) {
          throw IllegalArgumentException("Argument \"requestKey\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"requestKey\" is missing and does not have an android:defaultValue")
      }
      val __minDate : Long
      if (bundle.containsKey("minDate")) {
        // getLong returns a primitive, so only the key's presence can be checked here, not null.
        __minDate = bundle.getLong("minDate")
      } else {
        throw IllegalArgumentException("Required argument \"minDate\" is missing and does not have an android:defaultValue")
      }
      val __maxDate : Long
      if (bundle.containsKey("maxDate")) {
        __maxDate = bundle.getLong("maxDate")
      } else {
        throw IllegalArgumentException("Required argument \"maxDate\" is missing and does not have an android:defaultValue")
      }
      val __selectedDate : Long
      if (bundle.containsKey("selectedDate")) {
        __selectedDate = bundle.getLong("selectedDate")
      } else {
        throw IllegalArgumentException("Required argument \"selectedDate\" is missing and does not have an android:defaultValue")
      }
      // This line is reached only when all four keys were found; the null check above lets
      // requestKey be passed as a non-null String.
      return BottomCalendarArgs(__requestKey, __minDate, __maxDate, __selectedDate)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BottomCalendarArgs {
      val __requestKey : String?
      if (savedStateHandle.contains("requestKey")) {
        __requestKey = savedStateHandle["requestKey"]
        if (__requestKey == null) {
          throw IllegalArgumentException("Argument \"requestKey\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"requestKey\" is missing and does not have an android:defaultValue")
      }
      // The value is declared Long? because the handle can return null for a stored key; once the
      // throw below is passed, it is smart-cast to Long.
      val __minDate : Long?
      if (savedStateHandle.contains("minDate")) {
        __minDate = savedStateHandle["minDate"]
        if (__minDate == null) {
          throw IllegalArgumentException("Argument \"minDate\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"minDate\" is missing and does not have an android:defaultValue")
      }
      val __maxDate : Long?
      if (savedStateHandle.contains("maxDate")) {
        __maxDate = savedStateHandle["maxDate"]
        if (__maxDate == null) {
          throw IllegalArgumentException("Argument \"maxDate\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"maxDate\" is missing and does not have an android:defaultValue")
      }
      val __selectedDate : Long?
      if (savedStateHandle.contains("selectedDate")) {
        __selectedDate = savedStateHandle["selectedDate"]
        if (__selectedDate == null) {
          throw IllegalArgumentException("Argument \"selectedDate\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selectedDate\" is missing and does not have an android:defaultValue")
      }
      // This line is reached only when every key was present and non-null, so the four checked
      // values can fill the non-null constructor parameters.
      return BottomCalendarArgs(__requestKey, __minDate, __maxDate, __selectedDate)
    }
  }
}
