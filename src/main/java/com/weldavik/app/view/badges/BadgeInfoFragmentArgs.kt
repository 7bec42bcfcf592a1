/*
 * Holds the headline and body text for the badge info screen and moves them through a Bundle or
 * SavedStateHandle under the keys "headline" and "body". Both readers require each key to be
 * present and to hold a non-null String, and otherwise throw IllegalArgumentException. An empty
 * string passes, since only null is rejected.
 */
package com.weldavik.app.view.badges

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class BadgeInfoFragmentArgs(
  val headline: String,
  val body: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("headline", this.headline)
    result.putString("body", this.body)
    return result
  }

  /**
   * Creates a new handle containing just the two text entries, mirroring toBundle key for key.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("headline", this.headline)
    result.set("body", this.body)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BadgeInfoFragmentArgs {
      bundle.setClassLoader(BadgeInfoFragmentArgs::class.java.classLoader)
      val __headline : String?
      if (bundle.containsKey("headline")) {
        __headline = bundle.getString("headline")
        // Bundle.getString returns null both for a stored null and for a value that is not a
        // String, so either case is rejected here.
        if (__headline == null) {
          throw IllegalArgumentException("Argument \"headline\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"headline\" is missing and does not have an android:defaultValue")
      }
      // Headline is checked and thrown on before body is read, so a Bundle missing both keys
      // reports only the headline.
      val __body : String?
      if (bundle.containsKey("body")) {
        __body = bundle.getString("body")
        if (__body == null) {
          throw IllegalArgumentException("Argument \"body\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"body\" is missing and does not have an android:defaultValue")
      }
      // Both values are smart-cast to String because every null or missing path above throws.
      return BadgeInfoFragmentArgs(__headline, __body)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BadgeInfoFragmentArgs {
      // Follows the same order as fromBundle, headline first and then body, without setting a
      // class loader.
      val __headline : String?
      if (savedStateHandle.contains("headline")) {
        __headline = savedStateHandle["headline"]
        if (__headline == null) {
          throw IllegalArgumentException("Argument \"headline\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"headline\" is missing and does not have an android:defaultValue")
      }
      val __body : String?
      if (savedStateHandle.contains("body")) {
        __body = savedStateHandle["body"]
        if (__body == null) {
          throw IllegalArgumentException("Argument \"body\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"body\" is missing and does not have an android:defaultValue")
      }
      return BadgeInfoFragmentArgs(__headline, __body)
    }
  }
}
