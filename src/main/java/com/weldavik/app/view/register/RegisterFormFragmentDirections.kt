/*
 * Builds the navigation actions leaving the registration form. Actions without arguments wrap a
 * bare action id, the two migrate actions are forwarded to the register graph's shared directions,
 * and the OTP and terms actions are data classes that build a fresh argument Bundle each time
 * arguments is read. Callers use the companion factories; the outer class has a private
 * constructor and holds no state.
 */
package com.weldavik.app.view.register

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.weldavik.app.NavigationRegisterDirections
import com.weldavik.app.R
import com.weldavik.app.model.enums.SocialMedia
import com.weldavik.app.model.enums.TncType
import com.weldavik.app.model.enums.VerificationType
import java.io.Serializable

class RegisterFormFragmentDirections private constructor() {
    /**
     * Equality and hashing cover only the four constructor values; actionId is a fixed body
     * property and is left out.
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
                // The three strings go in under keys named after their properties; for example,
                // memberNumber "123", countryCode "65" and mobile "91234567" yield a Bundle with
                // those three entries plus "type".
                result.putString("memberNumber", this.memberNumber)
                result.putString("countryCode", this.countryCode)
                result.putString("mobile", this.mobile)
                // Parcelable is tried before Serializable. The branch depends only on
                // VerificationType's class, so it is the same on every read, and a type
                // implementing neither makes reading arguments throw.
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

    data class ActionToTnc(
        val type: TncType
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_tnc

        /**
         * Rebuilt on each read, holding only the TncType under the key "type".
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(TncType::class.java)) {
                    result.putParcelable("type", this.type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TncType::class.java)) {
                    result.putSerializable("type", this.type as Serializable)
                } else {
                    throw UnsupportedOperationException(TncType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * Form-to-login carries no arguments, so its Bundle is empty.
         */
        fun actionFormToLogin(): NavDirections = ActionOnlyNavDirections(R.id.action_form_to_login)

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

        fun actionToReferral(): NavDirections = ActionOnlyNavDirections(R.id.action_to_referral)

        fun actionToTnc(type: TncType): NavDirections = ActionToTnc(type)
    }
}
