/*
 * Names the navigation actions reachable from the forgot-password OTP screen, each as a
 * NavDirections pairing an action id with a freshly built argument Bundle.
 */
package com.weldavik.app.view.otp

import android.os.Bundle
import androidx.navigation.NavDirections
import com.weldavik.app.NavigationRegisterDirections
import com.weldavik.app.R
import com.weldavik.app.model.enums.SocialMedia

/**
 * The private constructor leaves the companion factories and the nested classes as the only way to
 * get directions.
 */
class OTPForgotPasswordFragmentDirections private constructor() {
    data class ActionRegisterSuccess(
        val name: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_register_success

        /**
         * Each read builds a new Bundle holding only "name", so changes to a returned Bundle do
         * not reach later reads.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("name", this.name)
            return result
        }
    }

    data class ActionForgotPasswordToResetPassword(
        val token: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_forgot_password_to_reset_password

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("token", this.token)
            return result
        }
    }

    companion object {
        /**
         * Delegates to NavigationRegisterDirections, so the action id and arguments come from
         * there, not from this class.
         */
        fun actionRegisterToMigrateFacebook(id: String, socialMedia: SocialMedia): NavDirections =
                NavigationRegisterDirections.actionRegisterToMigrateFacebook(id, socialMedia)

        fun actionRegisterToMigrateWechat(id: String, socialMedia: SocialMedia): NavDirections =
                NavigationRegisterDirections.actionRegisterToMigrateWechat(id, socialMedia)

        fun actionRegisterSuccess(name: String): NavDirections = ActionRegisterSuccess(name)

        fun actionForgotPasswordToResetPassword(token: String): NavDirections =
                ActionForgotPasswordToResetPassword(token)
    }
}
