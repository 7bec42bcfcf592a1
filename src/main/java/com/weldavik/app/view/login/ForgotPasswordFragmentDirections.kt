/*
 * Builds the navigation directions used to leave the forgot-password screen. One action carries
 * the member number, country code, mobile and verification type to the OTP step. Two migrate
 * actions pass straight through to NavigationRegisterDirections. Callers get a NavDirections from
 * the companion and hand it to a NavController, which reads actionId and arguments.
 */
package com.weldavik.app.view.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.weldavik.app.NavigationRegisterDirections
import com.weldavik.app.R
import com.weldavik.app.model.enums.SocialMedia
import com.weldavik.app.model.enums.VerificationType
import java.io.Serializable

class ForgotPasswordFragmentDirections private constructor() {
  data class ActionToOtpForgotPassword(
    public val memberNumber: String,
    public val countryCode: String,
    public val mobile: String,
    public val type: VerificationType
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_otp_forgot_password

    /**
     * A new Bundle is built on every read, and its keys must match the argument names the OTP
     * destination reads back.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("memberNumber", this.memberNumber)
        result.putString("countryCode", this.countryCode)
        result.putString("mobile", this.mobile)
        // The branch depends on the declared supertypes of VerificationType, not on the value, so
        // every instance takes the same path; an enum type passes the Serializable check because
        // Enum implements Serializable.
        if (Parcelable::class.java.isAssignableFrom(VerificationType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VerificationType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          // Thrown only when arguments is read, not when the object is built.
          throw UnsupportedOperationException(VerificationType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * Returns whatever NavigationRegisterDirections builds for the same id and socialMedia.
     */
    public fun actionRegisterToMigrateFacebook(id: String, socialMedia: SocialMedia):
        NavDirections = NavigationRegisterDirections.actionRegisterToMigrateFacebook(id, socialMedia)

    public fun actionRegisterToMigrateWechat(id: String, socialMedia: SocialMedia): NavDirections =
        NavigationRegisterDirections.actionRegisterToMigrateWechat(id, socialMedia)

    public fun actionToOtpForgotPassword(
      memberNumber: String,
      countryCode: String,
      mobile: String,
      type: VerificationType
    ): NavDirections = ActionToOtpForgotPassword(memberNumber, countryCode, mobile, type)
  }
}
