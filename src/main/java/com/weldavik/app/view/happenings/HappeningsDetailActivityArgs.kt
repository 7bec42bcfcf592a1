/*
 * Carries the single required Int id for the happenings detail activity and converts it to and
 * from a Bundle or SavedStateHandle. Every conversion uses the key "id", so both directions must
 * keep that same key string.
 */
package com.weldavik.app.view.happenings

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class HappeningsDetailActivityArgs(
  val id: Int,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("id", this.id)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("id", this.id)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): HappeningsDetailActivityArgs {
      bundle.setClassLoader(HappeningsDetailActivityArgs::class.java.classLoader)
      val __id : Int
      // A missing key throws rather than defaulting, since getInt would otherwise quietly return
      // 0.
      if (bundle.containsKey("id")) {
        __id = bundle.getInt("id")
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      return HappeningsDetailActivityArgs(__id)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): HappeningsDetailActivityArgs {
      val __id : Int?
      if (savedStateHandle.contains("id")) {
        __id = savedStateHandle["id"]
        // A present key holding null also throws, so only a non-null Int reaches the constructor.
        if (__id == null) {
          throw IllegalArgumentException("Argument \"id\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      return HappeningsDetailActivityArgs(__id)
    }
  }
}
