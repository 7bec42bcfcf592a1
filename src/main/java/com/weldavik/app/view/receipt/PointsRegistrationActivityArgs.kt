/*
 * Carries a single boolean, approvalStatus, between a Bundle or SavedStateHandle and a typed
 * object, defaulting to false. Both writers store it under the key "approvalStatus" and both
 * readers look up that same key, so the string must match in all four places.
 */
package com.weldavik.app.view.receipt

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PointsRegistrationActivityArgs(
        val approvalStatus: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("approvalStatus", this.approvalStatus)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("approvalStatus", this.approvalStatus)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PointsRegistrationActivityArgs {
            // This starts at false, so a bundle without the key yields false. getBoolean returns a
            // non-null Boolean, so the elvis on the return only guards the nullable declaration.
            var approvalStatus :Boolean?=false
            bundle.setClassLoader(PointsRegistrationActivityArgs::class.java.classLoader)
            if (bundle.containsKey("approvalStatus")) {
                approvalStatus = bundle.getBoolean("approvalStatus")
            }
            return PointsRegistrationActivityArgs(approvalStatus?:false)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                PointsRegistrationActivityArgs {
                // This is a val assigned on exactly one branch, either read from the handle or set
                // to false.
                val approvalStatus : Boolean?
            if (savedStateHandle.contains("approvalStatus")) {
                approvalStatus = savedStateHandle["approvalStatus"]
                // A key that is present but holds null is rejected rather than defaulted, unlike a
                // missing key, which gives false.
                if (approvalStatus == null) {
                    throw IllegalArgumentException("Argument \"approvalStatus\" of type boolean does not support null values")
                }
            }else{
                approvalStatus = false
            }
            return PointsRegistrationActivityArgs(approvalStatus)
        }
    }
}
