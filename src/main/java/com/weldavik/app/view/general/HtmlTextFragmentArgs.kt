/*
 * Holds two required strings, headline and body, and converts them to and from a Bundle or a
 * SavedStateHandle under keys named after the properties. The readers check headline first and
 * then body. Each throws IllegalArgumentException when a key is missing or maps to null, so
 * neither field has a default. toBundle pairs with fromBundle, and toSavedStateHandle pairs with
 * fromSavedStateHandle.
 */
package com.weldavik.app.view.general

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class HtmlTextFragmentArgs(
  val headline: String,
  val body: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Empty strings are stored and read back like any other value. Only null and a missing key are
    // rejected.
    result.putString("headline", this.headline)
    result.putString("body", this.body)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("headline", this.headline)
    result.set("body", this.body)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): HtmlTextFragmentArgs {
      bundle.setClassLoader(HtmlTextFragmentArgs::class.java.classLoader)
      val __headline : String?
      if (bundle.containsKey("headline")) {
        // containsKey has already succeeded, so a null here means the stored value was null or was
        // not a String, since getString returns null in both cases.
        __headline = bundle.getString("headline")
        if (__headline == null) {
          throw IllegalArgumentException("Argument \"headline\" is marked as non-null but was passed a null value.")
        }
      } else {
        // Headline is checked before body, so a Bundle missing both keys reports only headline.
        throw IllegalArgumentException("Required argument \"headline\" is missing and does not have an android:defaultValue")
      }
      val __body : String?
      if (bundle.containsKey("body")) {
        __body = bundle.getString("body")
        if (__body == null) {
          throw IllegalArgumentException("Argument \"body\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"body\" is missing and does not have an android:defaultValue")
      }
      // Both locals are non-null after the checks above, which lets them be passed to the non-null
      // constructor parameters.
      return HtmlTextFragmentArgs(__headline, __body)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): HtmlTextFragmentArgs {
      val __headline : String?
      if (savedStateHandle.contains("headline")) {
        // The expected type comes from the declared String? local, so no explicit type argument is
        // needed.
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
      // This mirrors fromBundle, but it reads from the handle without setting a class loader.
      return HtmlTextFragmentArgs(__headline, __body)
    }
  }
}
