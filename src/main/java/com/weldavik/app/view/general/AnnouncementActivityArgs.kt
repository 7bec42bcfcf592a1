/*
 * Carries one required Announcement between screens, stored under the key "item" in either a
 * Bundle or a SavedStateHandle. The write methods pick Parcelable or Serializable storage by
 * checking at runtime which interface Announcement implements, and throw
 * UnsupportedOperationException if it implements neither. The read methods in the companion
 * require the key to be present and its value to be non-null, and throw IllegalArgumentException
 * otherwise. Use the Bundle pair together and the SavedStateHandle pair together, because each
 * reader looks only in its own container.
 */
package com.weldavik.app.view.general

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.weldavik.app.model.home.Announcement
import java.io.Serializable

data class AnnouncementActivityArgs(
  val `item`: Announcement
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type that implements both interfaces is always written with
    // putParcelable.
    if (Parcelable::class.java.isAssignableFrom(Announcement::class.java)) {
      result.putParcelable("item", this.`item` as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Announcement::class.java)) {
      result.putSerializable("item", this.`item` as Serializable)
    } else {
      throw UnsupportedOperationException(Announcement::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Announcement::class.java)) {
      result.set("item", this.`item` as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Announcement::class.java)) {
      result.set("item", this.`item` as Serializable)
    } else {
      throw UnsupportedOperationException(Announcement::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AnnouncementActivityArgs {
      // Setting the class loader lets the Bundle unparcel the Announcement class when get is
      // called below.
      bundle.setClassLoader(AnnouncementActivityArgs::class.java.classLoader)
      val __item : Announcement?
      if (bundle.containsKey("item")) {
        if (Parcelable::class.java.isAssignableFrom(Announcement::class.java) ||
            Serializable::class.java.isAssignableFrom(Announcement::class.java)) {
          // Bundle.get returns whatever object was stored, so this one cast accepts a value
          // written with either putParcelable or putSerializable.
          __item = bundle.get("item") as Announcement?
        } else {
          throw UnsupportedOperationException(Announcement::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null, for example after putParcelable("item", null),
        // fails here instead of producing an args object.
        if (__item == null) {
          throw IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue")
      }
      return AnnouncementActivityArgs(__item)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AnnouncementActivityArgs {
      val __item : Announcement?
      if (savedStateHandle.contains("item")) {
        if (Parcelable::class.java.isAssignableFrom(Announcement::class.java) ||
            Serializable::class.java.isAssignableFrom(Announcement::class.java)) {
          // SavedStateHandle keeps the object itself, so no class loader step is needed before
          // this read.
          __item = savedStateHandle.get<Announcement?>("item")
        } else {
          throw UnsupportedOperationException(Announcement::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__item == null) {
          throw IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue")
      }
      return AnnouncementActivityArgs(__item)
    }
  }
}
