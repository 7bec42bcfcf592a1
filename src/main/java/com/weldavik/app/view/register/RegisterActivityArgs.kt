/*
 * Holds the single required route argument for the register activity and moves it into and out of
 * a Bundle or a SavedStateHandle, always under the key "route". The writers toBundle and
 * toSavedStateHandle and the readers fromBundle and fromSavedStateHandle must agree on that key,
 * so renaming it in one place breaks the round trip. Each method tries Parcelable before
 * Serializable by checking PortalRoute's class. If PortalRoute implements neither, every one of
 * them throws UnsupportedOperationException.
 */
package com.weldavik.app.view.register

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.weldavik.app.model.enums.PortalRoute
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * route is non-null here because both readers reject a missing or null value before constructing
 * this.
 */
data class RegisterActivityArgs(
    val route: PortalRoute
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check depends only on PortalRoute's type, so every call takes the same branch, and
        // the cast matches the put method chosen.
        if (Parcelable::class.java.isAssignableFrom(PortalRoute::class.java)) {
            result.putParcelable("route", this.route as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PortalRoute::class.java)) {
            result.putSerializable("route", this.route as Serializable)
        } else {
            throw UnsupportedOperationException(PortalRoute::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(PortalRoute::class.java)) {
            result.set("route", this.route as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PortalRoute::class.java)) {
            result.set("route", this.route as Serializable)
        } else {
            throw UnsupportedOperationException(PortalRoute::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegisterActivityArgs {
            // Needed so the bundle can deserialize the app's own argument classes
            bundle.classLoader = RegisterActivityArgs::class.java.classLoader
            val __route : PortalRoute?
            if (bundle.containsKey("route")) {
                if (Parcelable::class.java.isAssignableFrom(PortalRoute::class.java) ||
                        Serializable::class.java.isAssignableFrom(PortalRoute::class.java)) {
                    // The stored value is read back untyped and cast, so a value of another type
                    // under "route" fails here with ClassCastException.
                    __route = bundle.get("route") as PortalRoute?
                } else {
                    throw UnsupportedOperationException(PortalRoute::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected separately from a missing key,
                // so both cases raise IllegalArgumentException, each with its own message.
                if (__route == null) {
                    throw IllegalArgumentException("Argument \"route\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"route\" is missing and does not have an android:defaultValue")
            }
            return RegisterActivityArgs(__route)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RegisterActivityArgs {
            // Same checks as fromBundle: a missing key or a null value each raise
            // IllegalArgumentException, but no class loader is set before reading.
            val __route : PortalRoute?
            if (savedStateHandle.contains("route")) {
                if (Parcelable::class.java.isAssignableFrom(PortalRoute::class.java) ||
                        Serializable::class.java.isAssignableFrom(PortalRoute::class.java)) {
                    __route = savedStateHandle.get<PortalRoute?>("route")
                } else {
                    throw UnsupportedOperationException(PortalRoute::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__route == null) {
                    throw IllegalArgumentException("Argument \"route\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"route\" is missing and does not have an android:defaultValue")
            }
            return RegisterActivityArgs(__route)
        }
    }
}
