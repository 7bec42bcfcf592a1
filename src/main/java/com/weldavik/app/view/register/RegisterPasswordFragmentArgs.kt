/*
 * Holds the two required string arguments of the password screen and converts them to and from a
 * Bundle or a SavedStateHandle. The writers and the readers use the same keys, so
 * fromBundle(args.toBundle()) yields an object equal to args under data-class equality. Each
 * reader checks countryCode before mobile. It throws IllegalArgumentException with a separate
 * message both when a key is absent and when the key is present but holds null.
 */
package com.weldavik.app.view.register

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

public data class RegisterPasswordFragmentArgs(
  public val countryCode: String,
  public val mobile: String
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("countryCode", this.countryCode)
    result.putString("mobile", this.mobile)
    return result
  }

  /**
   * Writes the same two keys that fromSavedStateHandle checks, into a newly created handle.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("countryCode", this.countryCode)
    result.set("mobile", this.mobile)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): RegisterPasswordFragmentArgs {
      bundle.setClassLoader(RegisterPasswordFragmentArgs::class.java.classLoader)
      val __countryCode : String?
      if (bundle.containsKey("countryCode")) {
        // getString also returns null when the key holds a non-String value, so a wrongly typed
        // argument is reported here as a null value.
        __countryCode = bundle.getString("countryCode")
        if (__countryCode == null) {
          throw IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"countryCode\" is missing and does not have an android:defaultValue")
      }
      val __mobile : String?
      if (bundle.containsKey("mobile")) {
        __mobile = bundle.getString("mobile")
        if (__mobile == null) {
          throw IllegalArgumentException("Argument \"mobile\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"mobile\" is missing and does not have an android:defaultValue")
      }
      // Both locals are smart-cast to String here, since every null path above has already thrown.
      return RegisterPasswordFragmentArgs(__countryCode, __mobile)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RegisterPasswordFragmentArgs {
      val __countryCode : String?
      if (savedStateHandle.contains("countryCode")) {
        __countryCode = savedStateHandle["countryCode"]
        if (__countryCode == null) {
          throw IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"countryCode\" is missing and does not have an android:defaultValue")
      }
      val __mobile : String?
      if (savedStateHandle.contains("mobile")) {
        // A key that is present with a null value passes contains and is caught only by the null
        // check below.
        __mobile = savedStateHandle["mobile"]
        if (__mobile == null) {
          throw IllegalArgumentException("Argument \"mobile\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"mobile\" is missing and does not have an android:defaultValue")
      }
      return RegisterPasswordFragmentArgs(__countryCode, __mobile)
    }
  }
}
