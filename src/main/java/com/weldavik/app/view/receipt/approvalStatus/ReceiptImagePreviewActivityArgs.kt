/*
 * Holds the two values the receipt image preview screen receives, a transaction id and a
 * sale-receipt flag, and converts them to and from a Bundle or a SavedStateHandle under the keys
 * "transactionId" and "isSaleReceipt". The to-methods write both keys. The from-methods read them
 * back, so a container must carry both keys, as toBundle and toSavedStateHandle produce. Otherwise
 * they throw IllegalArgumentException.
 */
package com.weldavik.app.view.receipt.approvalStatus

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Both fields are non-null, so every instance has a real id and a definite flag, and the
 * from-methods must reject anything else before construction.
 */
data class ReceiptImagePreviewActivityArgs(
    val transactionId: String,
    val isSaleReceipt: Boolean
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("transactionId", this.transactionId)
        result.putBoolean("isSaleReceipt", this.isSaleReceipt)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("transactionId", this.transactionId)
        result.set("isSaleReceipt", this.isSaleReceipt)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReceiptImagePreviewActivityArgs {
            // Set before any key is read, so the Bundle unparcels its contents with this class's
            // loader.
            bundle.setClassLoader(ReceiptImagePreviewActivityArgs::class.java.classLoader)
            val __transactionId : String?
            if (bundle.containsKey("transactionId")) {
                __transactionId = bundle.getString("transactionId")
                // A key that is present but maps to null, or to a non-String value, gives null
                // from getString and is rejected here rather than passed on.
                if (__transactionId == null) {
                    throw IllegalArgumentException("Argument \"transactionId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"transactionId\" is missing and does not have an android:defaultValue")
            }
            val __isSaleReceipt : Boolean
            // No null check follows, unlike the SavedStateHandle path: getBoolean returns false
            // when the stored value is null or not a Boolean, so such a Bundle yields
            // isSaleReceipt = false.
            if (bundle.containsKey("isSaleReceipt")) {
                __isSaleReceipt = bundle.getBoolean("isSaleReceipt")
            } else {
                throw IllegalArgumentException("Required argument \"isSaleReceipt\" is missing and does not have an android:defaultValue")
            }
            return ReceiptImagePreviewActivityArgs(__transactionId, __isSaleReceipt)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReceiptImagePreviewActivityArgs {
            // Unlike fromBundle, no class loader step is needed, because SavedStateHandle holds
            // plain objects rather than parcelled data.
            val __transactionId : String?
            if (savedStateHandle.contains("transactionId")) {
                __transactionId = savedStateHandle["transactionId"]
                if (__transactionId == null) {
                    throw IllegalArgumentException("Argument \"transactionId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"transactionId\" is missing and does not have an android:defaultValue")
            }
            // Declared nullable so that a key explicitly set to null can be told apart and
            // rejected, which the primitive Bundle read cannot do.
            val __isSaleReceipt : Boolean?
            if (savedStateHandle.contains("isSaleReceipt")) {
                __isSaleReceipt = savedStateHandle["isSaleReceipt"]
                if (__isSaleReceipt == null) {
                    throw IllegalArgumentException("Argument \"isSaleReceipt\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isSaleReceipt\" is missing and does not have an android:defaultValue")
            }
            return ReceiptImagePreviewActivityArgs(__transactionId, __isSaleReceipt)
        }
    }
}
