/*
 * Holds the single required editType argument for the edit-profile activity and converts it to and
 * from a Bundle or a SavedStateHandle. Writing picks Parcelable or Serializable storage by
 * inspecting EditType's class, and reading reverses that step. So a value written by toBundle
 * reads back through fromBundle, and the same holds for the saved-state pair. A missing key, a
 * null value, or a type that is neither Parcelable nor Serializable ends in an exception, never in
 * a default.
 */
package com.weldavik.app.view.profile.editProfile

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.weldavik.app.view.profile.viewModel.EditType
import java.io.Serializable

data class EditProfileActivityArgs(
  val editType: EditType
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(EditType::class.java)) {
      result.putParcelable("editType", this.editType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(EditType::class.java)) {
      result.putSerializable("editType", this.editType as Serializable)
    } else {
      throw UnsupportedOperationException(EditType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(EditType::class.java)) {
      result.set("editType", this.editType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(EditType::class.java)) {
      result.set("editType", this.editType as Serializable)
    } else {
      throw UnsupportedOperationException(EditType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EditProfileActivityArgs {
      // Setting the class loader lets a Parcelable EditType stored in the bundle be unmarshalled
      // with this app's classes.
      bundle.setClassLoader(EditProfileActivityArgs::class.java.classLoader)
      val __editType : EditType
      if (bundle.containsKey("editType")) {
        if (Parcelable::class.java.isAssignableFrom(EditType::class.java) ||
            Serializable::class.java.isAssignableFrom(EditType::class.java)) {
          // The key can be present yet hold null. The elvis operator then throws, so the non-null
          // property is never built from null.
          __editType = bundle.get("editType") as EditType?
              ?: throw IllegalArgumentException("Argument \"editType\" is marked as non-null but was passed a null value.")
        } else {
          throw UnsupportedOperationException(EditType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // The argument has no default, so an absent key is an error rather than a fallback value.
        throw IllegalArgumentException("Required argument \"editType\" is missing and does not have an android:defaultValue")
      }
      return EditProfileActivityArgs(__editType)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditProfileActivityArgs {
      // Declared nullable because reading from SavedStateHandle gives a nullable value. The null
      // check below narrows it to EditType before the constructor call.
      val __editType : EditType?
      if (savedStateHandle.contains("editType")) {
        if (Parcelable::class.java.isAssignableFrom(EditType::class.java) ||
            Serializable::class.java.isAssignableFrom(EditType::class.java)) {
          __editType = savedStateHandle["editType"]
          if (__editType == null) {
            throw IllegalArgumentException("Argument \"editType\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(EditType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"editType\" is missing and does not have an android:defaultValue")
      }
      return EditProfileActivityArgs(__editType)
    }
  }
}
