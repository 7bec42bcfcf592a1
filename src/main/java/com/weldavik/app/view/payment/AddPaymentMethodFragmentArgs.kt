/*
 * Holds the required non-null url navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle, both keyed by "url". The two from methods reject an absent key or a null value
 * with IllegalArgumentException, so every instance carries a url.
 */
package com.weldavik.app.view.payment

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AddPaymentMethodFragmentArgs(
    val url : String
) :NavArgs{
    /**
     * The key matches fromBundle, so a bundle built here reads back as an equal instance.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("url", this.url)
        return result
    }

    /**
     * Uses the same "url" key as fromSavedStateHandle, so the two round-trip.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("url", this.url)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddPaymentMethodFragmentArgs{
            // The class loader is set before reading so bundle contents are unparceled with this
            // app's classes.
            bundle.setClassLoader(AddPaymentMethodFragmentArgs::class.java.classLoader)
            val __url : String?
            if (bundle.containsKey("url")) {
                __url = bundle.getString("url")
                // A key that is present but holds null gets its own message, separate from the
                // absent-key case below.
                if (__url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            return AddPaymentMethodFragmentArgs(__url)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddPaymentMethodFragmentArgs {
            val  __url : String?
            if (savedStateHandle.contains("url")) {
                // Unlike the bundle path, no class loader is needed because the handle stores
                // values directly.
                __url = savedStateHandle["url"]
                if (__url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }

            return AddPaymentMethodFragmentArgs(__url)
        }
    }

}
