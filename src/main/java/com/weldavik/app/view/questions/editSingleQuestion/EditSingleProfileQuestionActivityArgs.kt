/*
 * Carries two required navigation arguments, an integer id and a non-null headline, and converts
 * them to and from a Bundle or a SavedStateHandle under the keys "id" and "headline". The
 * to-methods write both keys, and the companion factories read them back. The factories throw
 * IllegalArgumentException if either key is absent or the headline is null, so a round trip
 * through either container gives back an equal instance.
 */
package com.weldavik.app.view.questions.editSingleQuestion

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EditSingleProfileQuestionActivityArgs(
  val id: Int,
  val headline: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("id", this.id)
    result.putString("headline", this.headline)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("id", this.id)
    result.set("headline", this.headline)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EditSingleProfileQuestionActivityArgs {
      // The class loader is set before any value is read, so that whatever the Bundle unparcels is
      // loaded through this class's loader.
      bundle.setClassLoader(EditSingleProfileQuestionActivityArgs::class.java.classLoader)
      val __id : Int
      // The key is checked first because getInt returns 0 for a missing key, which could not be
      // told apart from a real id of 0.
      if (bundle.containsKey("id")) {
        __id = bundle.getInt("id")
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      val __headline : String?
      if (bundle.containsKey("headline")) {
        __headline = bundle.getString("headline")
        if (__headline == null) {
          throw IllegalArgumentException("Argument \"headline\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"headline\" is missing and does not have an android:defaultValue")
      }
      return EditSingleProfileQuestionActivityArgs(__id, __headline)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditSingleProfileQuestionActivityArgs {
      val __id : Int?
      if (savedStateHandle.contains("id")) {
        // The handle stores boxed values, so a key that is present but holds null is possible
        // here, unlike the primitive Bundle read, and it is rejected.
        __id = savedStateHandle["id"]
        if (__id == null) {
          throw IllegalArgumentException("Argument \"id\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      val __headline : String?
      if (savedStateHandle.contains("headline")) {
        __headline = savedStateHandle["headline"]
        if (__headline == null) {
          throw IllegalArgumentException("Argument \"headline\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"headline\" is missing and does not have an android:defaultValue")
      }
      return EditSingleProfileQuestionActivityArgs(__id, __headline)
    }
  }
}
