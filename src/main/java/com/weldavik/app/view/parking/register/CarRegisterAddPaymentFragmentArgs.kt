/*
 * Carries the single non-null url argument for the add-payment screen. It converts that argument
 * to and from a Bundle or a SavedStateHandle, always under the key "url". Both readers throw
 * IllegalArgumentException when the key is absent or holds null, so any instance they return has a
 * url.
 */
package com.weldavik.app.view.parking.register

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CarRegisterAddPaymentFragmentArgs(
    val url: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("url", this.url)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("url", this.url)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CarRegisterAddPaymentFragmentArgs {
            // The class loader is set before any read, so that classes packed in the bundle can be
            // resolved through this app's loader.
            bundle.setClassLoader(CarRegisterAddPaymentFragmentArgs::class.java.classLoader)
            val __url : String?
            if (bundle.containsKey("url")) {
                __url = bundle.getString("url")
                // A key that is present but holds null, as after putString("url", null), is
                // rejected just like a missing key.
                if (__url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            return CarRegisterAddPaymentFragmentArgs(__url)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                CarRegisterAddPaymentFragmentArgs {
            val __url : String?
            if (savedStateHandle.contains("url")) {
                // The SavedStateHandle path applies the same two checks as fromBundle, so either
                // source yields the same result or the same kind of error.
                __url = savedStateHandle["url"]
                if (__url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            return CarRegisterAddPaymentFragmentArgs(__url)
        }
    }
}
