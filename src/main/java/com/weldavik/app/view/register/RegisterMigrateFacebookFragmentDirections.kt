/*
 * Lists the navigation actions available from the Facebook migration screen, each returned as a
 * NavDirections that pairs an action id with an argument Bundle. Actions without arguments use
 * ActionOnlyNavDirections. The two migration actions delegate to NavigationRegisterDirections. The
 * OTP and password actions use the nested data classes, which build their Bundle only when
 * arguments is read.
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

/**
 * The private constructor means this class is used only through its companion functions and nested
 * types.
 */
class RegisterMigrateFacebookFragmentDirections private constructor() {
  data class ActionToOtpRegister(
    val memberNumber: String,
    val countryCode: String,
    val mobile: String,
    val type: VerificationType
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_otp_register

    /**
     * Recomputed on every read, so each access returns a new Bundle. The type value uses the
     * Parcelable-first, then Serializable choice, and throws UnsupportedOperationException if
     * VerificationType implements neither.
     */
    override val arguments: Bundle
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
          throw UnsupportedOperationException(VerificationType::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  data class ActionToPassword(
    val countryCode: String,
    val mobile: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_password

    /**
     * Both values are plain strings, so they go in directly with no runtime type check.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("countryCode", this.countryCode)
        result.putString("mobile", this.mobile)
        return result
      }
  }

  companion object {
    fun actionRegisterToForm(): NavDirections = ActionOnlyNavDirections(R.id.action_register_to_form)

    /**
     * Passes straight through, so the action id and argument keys come from
     * NavigationRegisterDirections rather than from this class.
     */
    fun actionRegisterToMigrateWechat(id: String, socialMedia: SocialMedia):
        NavDirections = NavigationRegisterDirections.actionRegisterToMigrateWechat(id, socialMedia)

    fun actionRegisterToMigrateFacebook(id: String, socialMedia: SocialMedia):
        NavDirections = NavigationRegisterDirections.actionRegisterToMigrateFacebook(id, socialMedia)

    fun actionLoginRegister(): NavDirections = ActionOnlyNavDirections(R.id.action_login_register)

    fun actionToOtpRegister(
      memberNumber: String,
      countryCode: String,
      mobile: String,
      type: VerificationType
    ): NavDirections = ActionToOtpRegister(memberNumber, countryCode, mobile, type)

    fun actionToPassword(countryCode: String, mobile: String): NavDirections =
        ActionToPassword(countryCode, mobile)
  }
}
