/*
 * Converts the badges screen's two required arguments, a Boolean fromMenu and a BadgesStartTab
 * startTab, between a typed object and a Bundle or SavedStateHandle. Writers store both values
 * under keys equal to their property names. Readers look up the same keys, checking fromMenu
 * first, and throw IllegalArgumentException for the first one that is missing or null. startTab is
 * stored as Parcelable or Serializable depending on its class, and both directions throw
 * UnsupportedOperationException if it is neither.
 */
package com.weldavik.app.view.badges

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * Neither property has a default, so every read path throws rather than substituting a value when
 * a key is missing.
 */
data class BadgesActivityArgs(
    val fromMenu: Boolean,
    val startTab: BadgesStartTab
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // fromMenu is a primitive, so it is stored directly with no type test.
        result.putBoolean("fromMenu", this.fromMenu)
            // The branch depends only on the class, and Parcelable wins when both interfaces
            // apply. If BadgesStartTab is an enum, it is Serializable through java.lang.Enum and
            // takes the second branch unless it also implements Parcelable.
            if (Parcelable::class.java.isAssignableFrom(BadgesStartTab::class.java)) {
                result.putParcelable("startTab", this.startTab as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(BadgesStartTab::class.java)) {
                result.putSerializable("startTab", this.startTab as Serializable)
            } else {
                throw UnsupportedOperationException(BadgesStartTab::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // The flag is stored boxed, which is why the reader below fetches it as Boolean? and must
        // check it for null.
        result.set("fromMenu", this.fromMenu)
            if (Parcelable::class.java.isAssignableFrom(BadgesStartTab::class.java)) {
                result.set("startTab", this.startTab as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(BadgesStartTab::class.java)) {
                result.set("startTab", this.startTab as Serializable)
            } else {
                throw UnsupportedOperationException(BadgesStartTab::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BadgesActivityArgs {
            // The Bundle is given this class's loader so that BadgesStartTab can be resolved when
            // the parcelled value is read.
            bundle.setClassLoader(BadgesActivityArgs::class.java.classLoader)
            val __fromMenu : Boolean
            if (bundle.containsKey("fromMenu")) {
                // getBoolean returns false for an absent key, so presence is checked first.
                // Without that check, a missing flag would quietly read as false.
                __fromMenu = bundle.getBoolean("fromMenu")
            } else {
                throw IllegalArgumentException("Required argument \"fromMenu\" is missing and does not have an android:defaultValue")
            }
            val __startTab : BadgesStartTab?
            if (bundle.containsKey("startTab")) {
                if (Parcelable::class.java.isAssignableFrom(BadgesStartTab::class.java) ||
                        Serializable::class.java.isAssignableFrom(BadgesStartTab::class.java)) {
                    // The cast is to a nullable type, so a stored null reaches the null check
                    // below instead of failing in the cast.
                    __startTab = bundle.get("startTab") as BadgesStartTab?
                } else {
                    throw UnsupportedOperationException(BadgesStartTab::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__startTab == null) {
                    throw IllegalArgumentException("Argument \"startTab\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"startTab\" is missing and does not have an android:defaultValue")
            }
            return BadgesActivityArgs(__fromMenu, __startTab)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BadgesActivityArgs {
            val __fromMenu : Boolean?
            if (savedStateHandle.contains("fromMenu")) {
                // Here a null stored under "fromMenu" is rejected. In the Bundle path, getBoolean
                // would turn that same null into false.
                __fromMenu = savedStateHandle.get<Boolean?>("fromMenu")
                if (__fromMenu == null) {
                    throw IllegalArgumentException("Argument \"fromMenu\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fromMenu\" is missing and does not have an android:defaultValue")
            }
            val __startTab : BadgesStartTab?
            if (savedStateHandle.contains("startTab")) {
                if (Parcelable::class.java.isAssignableFrom(BadgesStartTab::class.java) ||
                        Serializable::class.java.isAssignableFrom(BadgesStartTab::class.java)) {
                    // The same Parcelable-or-Serializable test as the writer guards this read, so
                    // both directions agree on which classes are supported.
                    __startTab = savedStateHandle.get<BadgesStartTab?>("startTab")
                } else {
                    throw UnsupportedOperationException(BadgesStartTab::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__startTab == null) {
                    throw IllegalArgumentException("Argument \"startTab\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"startTab\" is missing and does not have an android:defaultValue")
            }
            // The null checks above let both values be passed as non-null types.
            return BadgesActivityArgs(__fromMenu, __startTab)
        }
    }
}
