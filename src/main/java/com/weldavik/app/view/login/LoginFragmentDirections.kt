/*
 * Builds the navigation directions for leaving the login screen. Two actions take no arguments:
 * forgot password by mobile and register. Two OTP actions bundle the member number, country code,
 * mobile and verification type. The two migrate actions are delegated to
 * NavigationLoginDirections. The OTP classes are nested in this class, so they are distinct types
 * from the same-named class in ForgotPasswordFragmentDirections, even though both forgot-password
 * classes use the same action id. Data-class equality does not hold between instances of the two
 * classes.
 */
package com.weldavik.app.view.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.weldavik.app.NavigationLoginDirections
import com.weldavik.app.R
import com.weldavik.app.model.enums.SocialMedia
import com.weldavik.app.model.enums.VerificationType
import java.io.Serializable

class LoginFragmentDirections private constructor() {
  public companion object {
    /**
     * ActionOnlyNavDirections carries only the action id, with an empty arguments Bundle.
     */
    public fun actionLoginToForgotpasswordMobile(): NavDirections =
        ActionOnlyNavDirections(R.id.action_login_to_forgotpassword_mobile)

    public fun actionLoginToMigrateFacebook(id: String, socialMedia: SocialMedia): NavDirections =
        NavigationLoginDirections.actionLoginToMigrateFacebook(id, socialMedia)

    public fun actionLoginToMigrateWechat(id: String, socialMedia: SocialMedia): NavDirections =
        NavigationLoginDirections.actionLoginToMigrateWechat(id, socialMedia)

    public fun actionLoginToRegister(): NavDirections = ActionOnlyNavDirections(R.id.action_login_to_register)

    public fun actionToOtpForgotPassword(
      memberNumber: String,
      countryCode: String,
      mobile: String,
      type: VerificationType
    ): NavDirections = ActionToOtpForgotPassword(memberNumber, countryCode, mobile, type)

    public fun actionToOtpRegister(
      memberNumber: String,
      countryCode: String,
      mobile: String,
      type: VerificationType
    ): NavDirections = ActionToOtpRegister(memberNumber, countryCode, mobile, type)
  }

  data class ActionToOtpForgotPassword(
    public val memberNumber: String,
    public val countryCode: String,
    public val mobile: String,
    public val type: VerificationType
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_otp_forgot_password

    /**
     * A fresh Bundle is made on each read; for memberNumber "A1", countryCode "60" and mobile
     * "123" it holds those three strings plus the "type" entry.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("memberNumber", this.memberNumber)
        result.putString("countryCode", this.countryCode)
        result.putString("mobile", this.mobile)
        // The branch is chosen by the declared type of VerificationType, so the same branch runs
        // for every value.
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

  /**
   * Uses the same four keys and serialization rule as ActionToOtpForgotPassword; only actionId
   * differs, so equal fields still lead to a different destination.
   */
  data class ActionToOtpRegister(
    public val memberNumber: String,
    public val countryCode: String,
    public val mobile: String,
    public val type: VerificationType
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_otp_register

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("memberNumber", this.memberNumber)
        result.putString("countryCode", this.countryCode)
        result.putString("mobile", this.mobile)
        if (Parcelable::class.java.isAssignableFrom(VerificationType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VerificationType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          // Failure surfaces lazily, when arguments is read, not when the object is created.
          throw UnsupportedOperationException(VerificationType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
