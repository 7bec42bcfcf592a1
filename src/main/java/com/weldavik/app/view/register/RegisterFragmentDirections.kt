/*
 * Builds the navigation actions leaving the register screen: two argument-free actions to the form
 * and to login, two migrate actions forwarded to the register graph's shared directions, and an
 * OTP action that packs the member number, country code, mobile and verification type into a
 * Bundle.
 */
package com.weldavik.app.view.register

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.weldavik.app.NavigationRegisterDirections
import com.weldavik.app.R
import com.weldavik.app.model.enums.SocialMedia
import com.weldavik.app.model.enums.VerificationType
import java.io.Serializable

class RegisterFragmentDirections private constructor() {
    /**
     * This class is separate from the class of the same name in the form directions, but it uses
     * the same action id and argument keys, so both produce the same action id and argument
     * layout.
     */
    data class ActionToOtpRegister(
        val memberNumber: String,
        val countryCode: String,
        val mobile: String,
        val type: VerificationType
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_otp_register

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("memberNumber", this.memberNumber)
                result.putString("countryCode", this.countryCode)
                result.putString("mobile", this.mobile)
                // Each read of arguments repeats this class check and builds a new Bundle; a
                // VerificationType implementing neither interface makes the read throw
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(VerificationType::class.java)) {
                    result.putParcelable("type", this.type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(VerificationType::class.java)) {
                    result.putSerializable("type", this.type as Serializable)
                } else {
                    throw UnsupportedOperationException(VerificationType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionRegisterToForm(): NavDirections = ActionOnlyNavDirections(R.id.action_register_to_form)

        fun actionRegisterToLogin(): NavDirections = ActionOnlyNavDirections(R.id.action_register_to_login)

        /**
         * The id and socialMedia are forwarded unchanged, and the action id and Bundle come from
         * the register graph directions.
         */
        fun actionRegisterToMigrateFacebook(id: String, socialMedia: SocialMedia): NavDirections =
                NavigationRegisterDirections.actionRegisterToMigrateFacebook(id, socialMedia)

        fun actionRegisterToMigrateWechat(id: String, socialMedia: SocialMedia): NavDirections =
                NavigationRegisterDirections.actionRegisterToMigrateWechat(id, socialMedia)

        fun actionToOtpRegister(
            memberNumber: String,
            countryCode: String,
            mobile: String,
            type: VerificationType
        ): NavDirections = ActionToOtpRegister(memberNumber, countryCode, mobile, type)
    }
}
