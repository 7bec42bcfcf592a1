/*
 * Carries the single required InboxMessage argument of the inbox detail screen and moves it in and
 * out of a Bundle or a SavedStateHandle under the key "item". toBundle pairs with fromBundle, and
 * toSavedStateHandle pairs with fromSavedStateHandle. Each reader finds the value only if its
 * writer used that same key. Both writers try Parcelable before Serializable. Both readers reject
 * a missing key or a null value with IllegalArgumentException, so an instance built by either
 * reader always holds a non-null item.
 */
package com.weldavik.app.view.inbox

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.weldavik.app.model.inbox.InboxMessage
import java.io.Serializable

/**
 * Because this is a data class, two instances with equal items compare equal, and copy() can swap
 * in a different message.
 */
data class InboxDetailFragmentArgs(
    val item: InboxMessage
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tried first, so a type that is both Parcelable and Serializable is stored
        // as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(InboxMessage::class.java)) {
            result.putParcelable("item", this.item)
        } else if (Serializable::class.java.isAssignableFrom(InboxMessage::class.java)) {
            result.putSerializable("item", this.item as Serializable)
        } else {
            throw UnsupportedOperationException(InboxMessage::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(InboxMessage::class.java)) {
            result.set("item", this.item)
        } else if (Serializable::class.java.isAssignableFrom(InboxMessage::class.java)) {
            result.set("item", this.item as Serializable)
        } else {
            throw UnsupportedOperationException(InboxMessage::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InboxDetailFragmentArgs {
            // Without the app's class loader, the bundle could not rebuild the stored message when
            // it is unparcelled on first read.
            bundle.setClassLoader(InboxDetailFragmentArgs::class.java.classLoader)
            val __item : InboxMessage?
            if (bundle.containsKey("item")) {
                if (Parcelable::class.java.isAssignableFrom(InboxMessage::class.java) ||
                    Serializable::class.java.isAssignableFrom(InboxMessage::class.java)) {
                    // The nullable cast lets a stored null through so the check below can report
                    // it, while a value of another type throws ClassCastException here instead.
                    __item = bundle.get("item") as InboxMessage?
                } else {
                    throw UnsupportedOperationException(InboxMessage::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__item == null) {
                    throw IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key and a key holding null fail with different messages, which tells
                // the caller whether the argument was never put or was put as null.
                throw IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue")
            }
            return InboxDetailFragmentArgs(__item)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InboxDetailFragmentArgs {
            val __item : InboxMessage?
            if (savedStateHandle.contains("item")) {
                if (Parcelable::class.java.isAssignableFrom(InboxMessage::class.java) ||
                    Serializable::class.java.isAssignableFrom(InboxMessage::class.java)) {
                    __item = savedStateHandle.get<InboxMessage?>("item")
                } else {
                    throw UnsupportedOperationException(InboxMessage::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__item == null) {
                    // This mirrors the bundle reader, so a null stored in the handle is rejected
                    // the same way as a null in a Bundle.
                    throw IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue")
            }
            return InboxDetailFragmentArgs(__item)
        }
    }
}
