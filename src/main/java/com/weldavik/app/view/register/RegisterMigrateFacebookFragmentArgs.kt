/*
 * Carries the two arguments the Facebook migration screen needs, a string id and a SocialMedia
 * value, and converts them to and from a Bundle or a SavedStateHandle. The to methods write both
 * values under the keys "id" and "socialMedia", and the companion's from methods read those same
 * keys back, so renaming a key on one side means renaming it on the other. Both directions decide
 * at runtime whether SocialMedia is stored as Parcelable or Serializable. Every read throws
 * IllegalArgumentException when a key is absent or maps to null, because neither field is
 * nullable.
 */
package com.weldavik.app.view.register

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.weldavik.app.model.enums.SocialMedia
import java.io.Serializable

data class RegisterMigrateFacebookFragmentArgs(
  val id: String,
  val socialMedia: SocialMedia
) : NavArgs {
  /**
   * Builds a new Bundle on each call. Parcelable is tested before Serializable, so a SocialMedia
   * that implements both is stored with putParcelable.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("id", this.id)
    if (Parcelable::class.java.isAssignableFrom(SocialMedia::class.java)) {
      result.putParcelable("socialMedia", this.socialMedia as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SocialMedia::class.java)) {
      result.putSerializable("socialMedia", this.socialMedia as Serializable)
    } else {
      // Reached only if SocialMedia implements neither interface. The test looks at the class, not
      // the value, so it fails the same way for every instance.
      throw UnsupportedOperationException(SocialMedia::class.java.getName() +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("id", this.id)
    if (Parcelable::class.java.isAssignableFrom(SocialMedia::class.java)) {
      // The cast changes only the static type handed to set; the same socialMedia object is stored
      // under the same key that toBundle uses.
      result.set("socialMedia", this.socialMedia as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SocialMedia::class.java)) {
      result.set("socialMedia", this.socialMedia as Serializable)
    } else {
      throw UnsupportedOperationException(SocialMedia::class.java.getName() +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RegisterMigrateFacebookFragmentArgs {
      // Set before any read so that a Parcelable SocialMedia can be unmarshalled with this class's
      // loader.
      bundle.setClassLoader(RegisterMigrateFacebookFragmentArgs::class.java.getClassLoader())
      val __id : String?
      if (bundle.containsKey("id")) {
        __id = bundle.getString("id")
        if (__id == null) {
          throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      val _socialMedia : SocialMedia?
      if (bundle.containsKey("socialMedia")) {
        if (Parcelable::class.java.isAssignableFrom(SocialMedia::class.java) ||
            Serializable::class.java.isAssignableFrom(SocialMedia::class.java)) {
          // Reads the raw value and casts it. A non-null value of another type under this key
          // fails here with ClassCastException, before the null check below.
          _socialMedia = bundle.get("socialMedia") as SocialMedia?
        } else {
          throw UnsupportedOperationException(SocialMedia::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (_socialMedia == null) {
          throw IllegalArgumentException("Argument \"socialMedia\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"socialMedia\" is missing and does not have an android:defaultValue")
      }
      return RegisterMigrateFacebookFragmentArgs(__id, _socialMedia)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RegisterMigrateFacebookFragmentArgs {
      // Checks id before socialMedia, as fromBundle does, so when both keys are absent the error
      // names "id".
      val __id : String?
      if (savedStateHandle.contains("id")) {
        __id = savedStateHandle["id"]
        if (__id == null) {
          throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      val _socialMedia : SocialMedia?
      if (savedStateHandle.contains("socialMedia")) {
        if (Parcelable::class.java.isAssignableFrom(SocialMedia::class.java) ||
            Serializable::class.java.isAssignableFrom(SocialMedia::class.java)) {
          // The declared type SocialMedia? fixes the type requested from the handle, and null
          // stays distinguishable from an absent key because contains was checked first.
          _socialMedia = savedStateHandle["socialMedia"]
        } else {
          throw UnsupportedOperationException(SocialMedia::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (_socialMedia == null) {
          throw IllegalArgumentException("Argument \"socialMedia\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"socialMedia\" is missing and does not have an android:defaultValue")
      }
      return RegisterMigrateFacebookFragmentArgs(__id, _socialMedia)
    }
  }
}
