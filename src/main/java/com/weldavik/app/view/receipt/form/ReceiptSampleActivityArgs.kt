/*
 * Holds the single url the receipt sample screen receives and moves it into and out of a Bundle or
 * a SavedStateHandle under the key "url". fromBundle and fromSavedStateHandle throw
 * IllegalArgumentException when the key is absent or maps to null, so a container built by
 * toBundle or toSavedStateHandle round-trips.
 */
package com.weldavik.app.view.receipt.form

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * url is non-null, so both readers must reject a missing or null value before building an
 * instance.
 */
data class ReceiptSampleActivityArgs(
    val url: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("url", this.url)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("url", this.url)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReceiptSampleActivityArgs {
            // Set before reading, so the Bundle unparcels with this class's loader.
            bundle.setClassLoader(ReceiptSampleActivityArgs::class.java.classLoader)
            val __url : String?
            if (bundle.containsKey("url")) {
                __url = bundle.getString("url")
                // getString also returns null for a present key holding a non-String value, so
                // that case fails here too.
                if (__url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            return ReceiptSampleActivityArgs(__url)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReceiptSampleActivityArgs {
            val __url : String?
            if (savedStateHandle.contains("url")) {
                // A present key explicitly set to null reaches the null check below instead of the
                // missing-key branch.
                __url = savedStateHandle["url"]
                if (__url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            return ReceiptSampleActivityArgs(__url)
        }
    }
}
