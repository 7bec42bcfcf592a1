/*
 * Holds the same four arguments as the forgot-password action but points at
 * action_to_otp_register. The three strings go under their property names and the verification
 * type under "type", in a Bundle built anew on every read.
 */
package app.auth.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.weldavik.app.R
import com.weldavik.app.model.enums.VerificationType
import java.io.Serializable

data class ActionToOtpRegister(
    val memberNumber: String,
    val countryCode: String,
    val mobile: String,
    val type: VerificationType
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_to_otp_register

    override val arguments: Bundle
        get() {
            val arguments = Bundle()
            arguments.putString("memberNumber", memberNumber)
            arguments.putString("countryCode", countryCode)
            arguments.putString("mobile", mobile)
            // An enum class is Serializable, so if VerificationType is an enum the second branch
            // stores it with putSerializable. Only a type with neither interface reaches the
            // exception.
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
