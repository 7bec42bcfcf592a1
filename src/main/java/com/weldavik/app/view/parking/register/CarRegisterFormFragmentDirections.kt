/*
 * Builds the navigation actions open from the registration form screen. Most factories forward to
 * NavigationVehicleRegisterDirections. Only actionToTerms is local: it wraps a TncType in
 * ActionToTerms, whose arguments getter builds a fresh Bundle holding it under the key "type" on
 * every read.
 */
package com.weldavik.app.view.parking.register

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.weldavik.app.NavigationVehicleRegisterDirections
import com.weldavik.app.R
import com.weldavik.app.model.enums.TncType
import java.io.Serializable

class CarRegisterFormFragmentDirections private constructor() {
    data class ActionToTerms(
        val type: TncType
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_terms

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check runs against the TncType class at run time and prefers Parcelable,
                // then Serializable. If TncType is a Kotlin enum, it implements Serializable
                // through java.lang.Enum and lands in the second branch.
                if (Parcelable::class.java.isAssignableFrom(TncType::class.java)) {
                    result.putParcelable("type", this.type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TncType::class.java)) {
                    result.putSerializable("type", this.type as Serializable)
                } else {
                    // Reached only when TncType is neither Parcelable nor Serializable. The
                    // exception surfaces when arguments is read during navigation, not when
                    // ActionToTerms is constructed.
                    throw UnsupportedOperationException(TncType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionToEmptyPayment(): NavDirections =
                NavigationVehicleRegisterDirections.actionToEmptyPayment()

        fun actionToSelectionPayment(): NavDirections =
                NavigationVehicleRegisterDirections.actionToSelectionPayment()

        fun actionToAddPayment(url: String): NavDirections =
                NavigationVehicleRegisterDirections.actionToAddPayment(url)

        fun actionToPayment(url: String): NavDirections =
                NavigationVehicleRegisterDirections.actionToPayment(url)

        fun actionShowSkipDialog(requestKey: String): NavDirections =
                NavigationVehicleRegisterDirections.actionShowSkipDialog(requestKey)

        /**
         * Unlike its neighbours, this action id comes from this file rather than from the shared
         * directions.
         */
        fun actionToTerms(type: TncType): NavDirections = ActionToTerms(type)

        fun actionToSettings(): NavDirections =
                NavigationVehicleRegisterDirections.actionToSettings()
    }
}
