/*
 * Describes the navigation to the forgot-password OTP screen, carrying a member number, country
 * code, mobile number and verification type. Each read of arguments builds a new Bundle under
 * fixed keys, and the destination must read them back by the same names.
 */
package app.auth.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.weldavik.app.R
import com.weldavik.app.model.enums.VerificationType
import java.io.Serializable

data class ActionToOtpForgotPassword(
    val memberNumber: String,
    val countryCode: String,
    val mobile: String,
    val type: VerificationType
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_to_otp_forgot_password

    override val arguments: Bundle
        get() {
            val arguments = Bundle()
            arguments.putString("memberNumber", memberNumber)
            arguments.putString("countryCode", countryCode)
            arguments.putString("mobile", mobile)
            // The branch depends on the class of VerificationType, not on the value, so every call
            // takes the same branch. Parcelable is checked first, and a type with neither
            // interface makes every read of arguments throw.
            if (Parcelable::class.java.isAssignableFrom(VerificationType::class.java)) {
                arguments.putParcelable("type", type as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(VerificationType::class.java)) {
                arguments.putSerializable("type", type as Serializable)
            } else {
                throw UnsupportedOperationException("${VerificationType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            return arguments
        }
}
