/*
 * Carries the one required TncType argument, stored under the key "type", between a navigation
 * destination and a Bundle or SavedStateHandle. toBundle and toSavedStateHandle write the value,
 * and fromBundle and fromSavedStateHandle read it back under the same key to rebuild the instance,
 * so the key string has to match on both sides. Every path first checks whether TncType is
 * Parcelable or Serializable and throws UnsupportedOperationException when it is neither. The
 * readers throw IllegalArgumentException when the key is absent or holds null.
 */
package com.weldavik.app.view.general

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.weldavik.app.model.enums.TncType
import java.io.Serializable

data class TncActivityArgs(
    val type: TncType,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a TncType that implements both is stored with
        // putParcelable. An enum class is Serializable, so an enum falls through to the second
        // branch.
        if (Parcelable::class.java.isAssignableFrom(TncType::class.java)) {
            result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TncType::class.java)) {
            result.putSerializable("type", this.type as Serializable)
        } else {
            throw UnsupportedOperationException(TncType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(TncType::class.java)) {
            result.set("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TncType::class.java)) {
            result.set("type", this.type as Serializable)
        } else {
            throw UnsupportedOperationException(TncType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TncActivityArgs {
            // Sets the class loader so that Parcelable values in the bundle can be unmarshalled
            // with this app's classes.
            bundle.setClassLoader(TncActivityArgs::class.java.classLoader)
            val __type : TncType?
            if (bundle.containsKey("type")) {
                if (Parcelable::class.java.isAssignableFrom(TncType::class.java) ||
                        Serializable::class.java.isAssignableFrom(TncType::class.java)) {
                    // The untyped get returns whatever is stored under the key, and the cast to
                    // TncType? throws ClassCastException if another type was put there.
                    __type = bundle.get("type") as TncType?
                } else {
                    throw UnsupportedOperationException(TncType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, because the constructor needs
                // a non-null TncType.
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            return TncActivityArgs(__type)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TncActivityArgs {
            val __type : TncType?
            if (savedStateHandle.contains("type")) {
                if (Parcelable::class.java.isAssignableFrom(TncType::class.java) ||
                        Serializable::class.java.isAssignableFrom(TncType::class.java)) {
                    __type = savedStateHandle.get<TncType?>("type")
                } else {
                    throw UnsupportedOperationException(TncType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            return TncActivityArgs(__type)
        }
    }
}
