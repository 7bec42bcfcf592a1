/*
 * Holds the two required arguments of a store detail screen, a Store and a HappeningType, and
 * moves them in and out of a Bundle or a SavedStateHandle under the keys "item" and
 * "promotionType". The two companion readers check that each key is present and holds a non-null
 * value, and throw IllegalArgumentException if not. The two writers store each value as Parcelable
 * if its class allows that, and as Serializable otherwise. Every path throws
 * UnsupportedOperationException when a type implements neither interface, so the writers and
 * readers can only work together while both use the same two keys.
 */
package com.weldavik.app.view.store

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.weldavik.app.model.enums.HappeningType
import com.weldavik.app.model.store.Store
import java.io.Serializable

/**
 * Both fields are non-null constructor properties, so equals, hashCode and copy of this data class
 * cover exactly the store and its happening type.
 */
data class StoreDetailActivityArgs(
        val item: Store,
        val promotionType: HappeningType
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StoreDetailActivityArgs {
            // A Bundle needs a class loader that knows the app's classes before it can unmarshal a
            // parcelled Store, so it is set before any value is read.
            bundle.classLoader = StoreDetailActivityArgs::class.java.classLoader
            val __item : Store?
            if (bundle.containsKey("item")) {
                // The check is made on the declared class, not on the stored value, so for a given
                // Store class the same branch is taken on every call.
                if (Parcelable::class.java.isAssignableFrom(Store::class.java) ||
                        Serializable::class.java.isAssignableFrom(Store::class.java)) {
                    // Bundle.get returns Any?, and the nullable cast lets an explicit null through
                    // to the check below, while a value of another type under "item" fails here
                    // with ClassCastException.
                    __item = bundle.get("item") as Store?
                } else {
                    throw UnsupportedOperationException(Store::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but mapped to null is rejected here, separately from a
                // missing key, so callers see which of the two cases occurred.
                if (__item == null) {
                    throw IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue")
            }
            // The same sequence is used for the happening type: key present, type check, read,
            // then non-null check, so a Bundle missing either key never yields an instance.
            val __promotionType : HappeningType?
            if (bundle.containsKey("promotionType")) {
                if (Parcelable::class.java.isAssignableFrom(HappeningType::class.java) ||
                        Serializable::class.java.isAssignableFrom(HappeningType::class.java)) {
                    __promotionType = bundle.get("promotionType") as HappeningType?
                } else {
                    throw UnsupportedOperationException(HappeningType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__promotionType == null) {
                    throw IllegalArgumentException("Argument \"promotionType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"promotionType\" is missing and does not have an android:defaultValue")
            }
            return StoreDetailActivityArgs(__item, __promotionType)
        }

        /**
         * Mirrors fromBundle key for key and throws the same exceptions, but reads through
         * contains and get on the handle, so no class loader has to be set first.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): StoreDetailActivityArgs {
            val __item : Store?
            if (savedStateHandle.contains("item")) {
                if (Parcelable::class.java.isAssignableFrom(Store::class.java) ||
                        Serializable::class.java.isAssignableFrom(Store::class.java)) {
                    __item = savedStateHandle.get<Store?>("item")
                } else {
                    throw UnsupportedOperationException(Store::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__item == null) {
                    throw IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue")
            }
            val __promotionType : HappeningType?
            if (savedStateHandle.contains("promotionType")) {
                if (Parcelable::class.java.isAssignableFrom(HappeningType::class.java) ||
                        Serializable::class.java.isAssignableFrom(HappeningType::class.java)) {
                    __promotionType = savedStateHandle.get<HappeningType?>("promotionType")
                } else {
                    throw UnsupportedOperationException(HappeningType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__promotionType == null) {
                    throw IllegalArgumentException("Argument \"promotionType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"promotionType\" is missing and does not have an android:defaultValue")
            }
            return StoreDetailActivityArgs(__item, __promotionType)
        }
    }

    /**
     * Parcelable is tested before Serializable, so a type that implements both is stored with
     * putParcelable, and fromBundle reads either form back because Bundle.get returns whatever was
     * put.
     */
    fun toBundle(): Bundle {
        val __outBundle = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Store::class.java)) {
            __outBundle.putParcelable("item", this.item as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Store::class.java)) {
            __outBundle.putSerializable("item", this.item as Serializable)
        } else {
            throw UnsupportedOperationException(Store::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The happening type follows the same order, so a Serializable-only type is written with
        // putSerializable under "promotionType".
        if (Parcelable::class.java.isAssignableFrom(HappeningType::class.java)) {
            __outBundle.putParcelable("promotionType", this.promotionType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(HappeningType::class.java)) {
            __outBundle.putSerializable("promotionType", this.promotionType as Serializable)
        } else {
            throw UnsupportedOperationException(HappeningType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __outBundle
    }

    /**
     * Builds a new handle holding the same two keys as toBundle, so fromSavedStateHandle can
     * rebuild the arguments from it.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val __outSavedStateHandle = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Store::class.java)) {
            __outSavedStateHandle.set("item", this.item as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Store::class.java)) {
            __outSavedStateHandle.set("item", this.item as Serializable)
        } else {
            throw UnsupportedOperationException(Store::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(HappeningType::class.java)) {
            __outSavedStateHandle.set("promotionType", this.promotionType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(HappeningType::class.java)) {
            __outSavedStateHandle.set("promotionType", this.promotionType as Serializable)
        } else {
            throw UnsupportedOperationException(HappeningType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __outSavedStateHandle
    }
}
