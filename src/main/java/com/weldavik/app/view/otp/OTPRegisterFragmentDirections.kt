/*
 * Exposes the navigation actions available from the OTP register screen as NavDirections objects,
 * each pairing an action id with a Bundle of its arguments. The private constructor leaves the
 * companion's factory functions as the only entry point: two of them forward to
 * NavigationRegisterDirections, and two build the nested action classes declared here.
 */
package com.weldavik.app.view.otp

import android.os.Bundle
import androidx.navigation.NavDirections
import com.weldavik.app.NavigationRegisterDirections
import com.weldavik.app.R
import com.weldavik.app.model.enums.SocialMedia

class OTPRegisterFragmentDirections private constructor() {
  data class ActionRegisterSuccess(public val name: String) : NavDirections {
    override val actionId: Int = R.id.action_register_success

    /**
     * The getter builds a new Bundle on every read, so changes made to one returned bundle do not
     * carry over to the next read.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("name", this.name)
            return result
        }
  }

  data class ActionForgotPasswordToResetPassword(public val token: String) :
      NavDirections {
    override val actionId: Int = R.id.action_forgot_password_to_reset_password

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("token", this.token)
            return result
        }
  }

  companion object {
    fun actionRegisterToMigrateFacebook(id: String, socialMedia: SocialMedia):
        NavDirections =
        NavigationRegisterDirections.actionRegisterToMigrateFacebook(id, socialMedia)

    fun actionRegisterToMigrateWechat(id: String, socialMedia: SocialMedia):
        NavDirections =
        NavigationRegisterDirections.actionRegisterToMigrateWechat(id, socialMedia)

    /**
     * Returned as NavDirections, so callers see only the action id and arguments, not the nested
     * class.
     */
    fun actionRegisterSuccess(name: String): NavDirections = ActionRegisterSuccess(name)

    fun actionForgotPasswordToResetPassword(token: String): NavDirections =
        ActionForgotPasswordToResetPassword(token)
  }
}
