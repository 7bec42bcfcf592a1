/*
 * Moves the badge location screen's single required BadgeLocation argument between a typed object
 * and either a Bundle or a SavedStateHandle. The two writers store it under "location", and the
 * two readers look up that same key to rebuild the class, so the strings must stay identical on
 * both sides. A read throws IllegalArgumentException when the key is absent or holds null. Both
 * directions throw UnsupportedOperationException when BadgeLocation is neither Parcelable nor
 * Serializable.
 */
package com.weldavik.app.view.badges

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.weldavik.app.model.badges.BadgeLocation
import java.io.Serializable

data class BadgeLocationFragmentArgs(
    val location: BadgeLocation
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
            // Parcelable is preferred when BadgeLocation implements both interfaces. The branch
            // depends only on the class, so it is the same for every instance.
            if (Parcelable::class.java.isAssignableFrom(BadgeLocation::class.java)) {
                result.putParcelable("location", this.location as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(BadgeLocation::class.java)) {
                result.putSerializable("location", this.location as Serializable)
            } else {
                throw UnsupportedOperationException(BadgeLocation::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
            if (Parcelable::class.java.isAssignableFrom(BadgeLocation::class.java)) {
                result.set("location", this.location as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(BadgeLocation::class.java)) {
                result.set("location", this.location as Serializable)
            } else {
                throw UnsupportedOperationException(BadgeLocation::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BadgeLocationFragmentArgs {
            // The Bundle is given this class's loader so that an app-defined class such as
            // BadgeLocation can be resolved when the parcelled value is unmarshalled.
            bundle.setClassLoader(BadgeLocationFragmentArgs::class.java.classLoader)
            val __location : BadgeLocation?
            if (bundle.containsKey("location")) {
                // Reading repeats the writer's type test, so a BadgeLocation that supports neither
                // interface fails here even if a value sits under the key.
                if (Parcelable::class.java.isAssignableFrom(BadgeLocation::class.java) ||
                        Serializable::class.java.isAssignableFrom(BadgeLocation::class.java)) {
                    // The cast is to a nullable type, so a stored null gets past the cast and is
                    // caught by the explicit check below. A value of an unrelated type would throw
                    // ClassCastException instead.
                    __location = bundle.get("location") as BadgeLocation?
                } else {
                    throw UnsupportedOperationException(BadgeLocation::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, because the property is
                // non-null and has no default to fall back on.
                if (__location == null) {
                    throw IllegalArgumentException("Argument \"location\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key is a separate error from a null value, so the message tells the
                // caller which of the two happened.
                throw IllegalArgumentException("Required argument \"location\" is missing and does not have an android:defaultValue")
            }
            return BadgeLocationFragmentArgs(__location)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BadgeLocationFragmentArgs {
            // This mirrors fromBundle key for key, but skips the class loader step because no
            // Bundle is read directly.
            val __location : BadgeLocation?
            if (savedStateHandle.contains("location")) {
                if (Parcelable::class.java.isAssignableFrom(BadgeLocation::class.java) ||
                        Serializable::class.java.isAssignableFrom(BadgeLocation::class.java)) {
                    // The generic get takes the stored value at the requested type. Null, whether
                    // stored or absent, goes to the check that follows.
                    __location = savedStateHandle.get<BadgeLocation?>("location")
                } else {
                    throw UnsupportedOperationException(BadgeLocation::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__location == null) {
                    throw IllegalArgumentException("Argument \"location\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"location\" is missing and does not have an android:defaultValue")
            }
            return BadgeLocationFragmentArgs(__location)
        }
    }
}
