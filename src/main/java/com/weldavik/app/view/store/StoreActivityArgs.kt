/*
 * Carries the store activity's two arguments, a StoreType and a fromMenu flag, and converts them
 * to and from a Bundle or a SavedStateHandle. Both directions use the keys "storeType" and
 * "fromMenu". toBundle and toSavedStateHandle write both keys. fromBundle and fromSavedStateHandle
 * read both keys back and throw IllegalArgumentException when either key is absent or storeType is
 * null. The storage branch for StoreType is chosen by checking its class for Parcelable or
 * Serializable.
 */
package com.weldavik.app.view.store

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.weldavik.app.model.enums.StoreType
import java.io.Serializable

public data class StoreActivityArgs(
  public val storeType: StoreType,
  public val fromMenu: Boolean
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The test looks at the class, not the value. An enum passes the Serializable test because
    // java.lang.Enum implements Serializable, so an enum type that is not Parcelable takes the
    // putSerializable branch.
    if (Parcelable::class.java.isAssignableFrom(StoreType::class.java)) {
      result.putParcelable("storeType", this.storeType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(StoreType::class.java)) {
      result.putSerializable("storeType", this.storeType as Serializable)
    } else {
      // This branch is reached only when StoreType is neither Parcelable nor Serializable. The
      // result is the same for every instance, so the call either always throws or never does.
      throw UnsupportedOperationException(StoreType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putBoolean("fromMenu", this.fromMenu)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(StoreType::class.java)) {
      result.set("storeType", this.storeType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(StoreType::class.java)) {
      result.set("storeType", this.storeType as Serializable)
    } else {
      throw UnsupportedOperationException(StoreType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("fromMenu", this.fromMenu)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): StoreActivityArgs {
      // Setting the class loader before reading lets a Parcelable storeType be unmarshalled with
      // this app's classes.
      bundle.setClassLoader(StoreActivityArgs::class.java.classLoader)
      val __storeType : StoreType?
      if (bundle.containsKey("storeType")) {
        if (Parcelable::class.java.isAssignableFrom(StoreType::class.java) ||
            Serializable::class.java.isAssignableFrom(StoreType::class.java)) {
          // bundle.get returns an untyped value. If the key holds some other type, the cast to
          // StoreType? fails with ClassCastException rather than the IllegalArgumentException
          // thrown below.
          __storeType = bundle.get("storeType") as StoreType?
        } else {
          throw UnsupportedOperationException(StoreType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected here, the same way a missing key is
        // rejected.
        if (__storeType == null) {
          throw IllegalArgumentException("Argument \"storeType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"storeType\" is missing and does not have an android:defaultValue")
      }
      val __fromMenu : Boolean
      if (bundle.containsKey("fromMenu")) {
        // The value is read only after containsKey, because getBoolean returns false for a missing
        // key and an absent flag would otherwise pass silently as false.
        __fromMenu = bundle.getBoolean("fromMenu")
      } else {
        throw IllegalArgumentException("Required argument \"fromMenu\" is missing and does not have an android:defaultValue")
      }
      return StoreActivityArgs(__storeType, __fromMenu)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): StoreActivityArgs {
      val __storeType : StoreType?
      if (savedStateHandle.contains("storeType")) {
        if (Parcelable::class.java.isAssignableFrom(StoreType::class.java) ||
            Serializable::class.java.isAssignableFrom(StoreType::class.java)) {
          // SavedStateHandle.get is generic, so the type here is unchecked and no cast happens at
          // this point.
          __storeType = savedStateHandle.get<StoreType?>("storeType")
        } else {
          throw UnsupportedOperationException(StoreType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__storeType == null) {
          throw IllegalArgumentException("Argument \"storeType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"storeType\" is missing and does not have an android:defaultValue")
      }
      val __fromMenu : Boolean?
      if (savedStateHandle.contains("fromMenu")) {
        // The value is read as Boolean? because a SavedStateHandle can hold null under a key that
        // exists. Bundle.getBoolean above never returns null.
        __fromMenu = savedStateHandle["fromMenu"]
        if (__fromMenu == null) {
          throw IllegalArgumentException("Argument \"fromMenu\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fromMenu\" is missing and does not have an android:defaultValue")
      }
      return StoreActivityArgs(__storeType, __fromMenu)
    }
  }
}
