/*
 * Carries the my-car screen's single navigation argument, the start destination, and moves it in
 * and out of a Bundle or a SavedStateHandle under the key "startDestination". The to-methods write
 * the value and the static from-methods read it back. Both read paths fall back to LIST when the
 * key is absent, and they reject a key that is present but holds null. Writing tries Parcelable
 * first and Serializable second, and reading accepts either kind, so a value written by toBundle
 * comes back equal through fromBundle.
 */
package com.weldavik.app.view.parking.mycar

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * Defaults to LIST, the same fallback both from-methods use when no key is stored.
 */
data class MyCarActivityArgs(
    val startDestination: MyCarStartDestination = MyCarStartDestination.LIST
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The type check runs on the declared class, not on the value. If MyCarStartDestination is
        // neither Parcelable nor Serializable, nothing is put and the bundle comes back without
        // the key.
        if (Parcelable::class.java.isAssignableFrom(MyCarStartDestination::class.java)) {
            result.putParcelable("startDestination", this.startDestination as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MyCarStartDestination::class.java)) {
            result.putSerializable("startDestination", this.startDestination as Serializable)
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(MyCarStartDestination::class.java)) {
            result.set("startDestination", this.startDestination as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MyCarStartDestination::class.java)) {
            result.set("startDestination", this.startDestination as Serializable)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MyCarActivityArgs {
            // Sets the bundle's class loader to this class's loader so that a Parcelable value of
            // an app class can be rebuilt when the bundle is read.
            bundle.setClassLoader(MyCarActivityArgs::class.java.classLoader)
            val __startDestination : MyCarStartDestination?
            if (bundle.containsKey("startDestination")) {
                if (Parcelable::class.java.isAssignableFrom(MyCarStartDestination::class.java) ||
                        Serializable::class.java.isAssignableFrom(MyCarStartDestination::class.java)) {
                    __startDestination = bundle.get("startDestination") as MyCarStartDestination?
                } else {
                    throw UnsupportedOperationException(MyCarStartDestination::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is an error, unlike an absent key, which yields LIST
                // below.
                if (__startDestination == null) {
                    throw IllegalArgumentException("Argument \"startDestination\" is marked as non-null but was passed a null value.")
                }
            } else {
                __startDestination = MyCarStartDestination.LIST
            }
            return MyCarActivityArgs(__startDestination)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MyCarActivityArgs {
            val __startDestination : MyCarStartDestination?
            if (savedStateHandle.contains("startDestination")) {
                if (Parcelable::class.java.isAssignableFrom(MyCarStartDestination::class.java) ||
                        Serializable::class.java.isAssignableFrom(MyCarStartDestination::class.java)) {
                    __startDestination = savedStateHandle.get<MyCarStartDestination?>("startDestination")
                } else {
                    throw UnsupportedOperationException(MyCarStartDestination::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__startDestination == null) {
                    throw IllegalArgumentException("Argument \"startDestination\" is marked as non-null but was passed a null value")
                }
            } else {
                __startDestination = MyCarStartDestination.LIST
            }
            return MyCarActivityArgs(__startDestination)
        }
    }
}
