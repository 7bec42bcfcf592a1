/*
 * Builds the NavDirections for the navigation actions available from the registration password
 * screen. These are the actions of RegisterMigrateWeChatFragmentDirections without the login, form
 * and password actions. Its ActionToOtpRegister uses the same action id and Bundle keys as the
 * nested class of that name there. The two are distinct types, however, so data-class equals never
 * treats one as equal to the other.
 */
package com.weldavik.app.view.register

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.weldavik.app.NavigationRegisterDirections
import com.weldavik.app.R
import com.weldavik.app.model.enums.SocialMedia
import com.weldavik.app.model.enums.VerificationType
import java.io.Serializable

public class RegisterPasswordFragmentDirections private constructor() {
  public data class ActionToOtpRegister(
    public val memberNumber: String,
    public val countryCode: String,
    public val mobile: String,
    public val type: VerificationType
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_otp_register

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("memberNumber", this.memberNumber)
        result.putString("countryCode", this.countryCode)
        result.putString("mobile", this.mobile)
        // This makes the same reflective choice: Parcelable is tested first, and an enum
        // VerificationType would be stored with putSerializable.
        if (Parcelable::class.java.isAssignableFrom(VerificationType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VerificationType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          // Reached only if VerificationType implements neither interface; the exception surfaces
          // when arguments is read, not on construction.
          throw UnsupportedOperationException(VerificationType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionRegisterToMigrateWechat(id: String, socialMedia: SocialMedia): NavDirections
        = NavigationRegisterDirections.actionRegisterToMigrateWechat(id, socialMedia)

    public fun actionRegisterToMigrateFacebook(id: String, socialMedia: SocialMedia): NavDirections
        = NavigationRegisterDirections.actionRegisterToMigrateFacebook(id, socialMedia)

    public fun actionToOtpRegister(
      memberNumber: String,
      countryCode: String,
      mobile: String,
      type: VerificationType
    ): NavDirections = ActionToOtpRegister(memberNumber, countryCode, mobile, type)
  }
}
