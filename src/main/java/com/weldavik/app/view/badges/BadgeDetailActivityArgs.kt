/*
 * Carries the one required Badge argument for the badge detail screen and converts it to and from
 * a Bundle or SavedStateHandle under the key "badge". When writing, the code checks Badge's class
 * at runtime and stores it as Parcelable if possible, otherwise as Serializable. When reading,
 * either form is accepted. If Badge implements neither interface, every method throws
 * UnsupportedOperationException. The readers also throw IllegalArgumentException when the key is
 * absent or maps to null, so a built instance always holds a non-null badge.
 */
package com.weldavik.app.view.badges

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.weldavik.app.model.badges.Badge
import java.io.Serializable

data class BadgeDetailActivityArgs(
  val badge: Badge
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a Badge implementing both interfaces is always stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(Badge::class.java)) {
      result.putParcelable("badge", this.badge as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Badge::class.java)) {
      result.putSerializable("badge", this.badge as Serializable)
    } else {
      throw UnsupportedOperationException(Badge::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Builds a fresh handle that holds only the "badge" entry, using the same
   * Parcelable-before-Serializable order as toBundle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Badge::class.java)) {
      result.set("badge", this.badge as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Badge::class.java)) {
      result.set("badge", this.badge as Serializable)
    } else {
      throw UnsupportedOperationException(Badge::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BadgeDetailActivityArgs {
      // Pointing the Bundle at this class's loader lets it rebuild the app's Badge class when
      // unparcelling, instead of only framework types.
      bundle.setClassLoader(BadgeDetailActivityArgs::class.java.classLoader)
      val __badge : Badge?
      if (bundle.containsKey("badge")) {
        if (Parcelable::class.java.isAssignableFrom(Badge::class.java) ||
            Serializable::class.java.isAssignableFrom(Badge::class.java)) {
          // bundle.get returns whatever object was stored, so one cast covers both the Parcelable
          // and Serializable forms; a stored value of another type fails this cast with
          // ClassCastException.
          __badge = bundle.get("badge") as Badge?
        } else {
          throw UnsupportedOperationException(Badge::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key present with a null value is rejected separately from a missing key, so the two
        // cases give different messages.
        if (__badge == null) {
          throw IllegalArgumentException("Argument \"badge\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"badge\" is missing and does not have an android:defaultValue")
      }
      return BadgeDetailActivityArgs(__badge)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BadgeDetailActivityArgs {
      val __badge : Badge?
      if (savedStateHandle.contains("badge")) {
        if (Parcelable::class.java.isAssignableFrom(Badge::class.java) ||
            Serializable::class.java.isAssignableFrom(Badge::class.java)) {
          // The handle's generic get returns the stored object typed as Badge?, after the same
          // type-support check used by fromBundle.
          __badge = savedStateHandle.get<Badge?>("badge")
        } else {
          throw UnsupportedOperationException(Badge::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__badge == null) {
          throw IllegalArgumentException("Argument \"badge\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"badge\" is missing and does not have an android:defaultValue")
      }
      // __badge is smart-cast to non-null here because every null or missing path above has
      // already thrown.
      return BadgeDetailActivityArgs(__badge)
    }
  }
}
