/*
 * Builds the NavDirections objects, each an action id plus a Bundle of arguments, for the
 * navigation actions available from one register screen. The companion factories are the entry
 * points: two delegate to NavigationRegisterDirections, two wrap a bare action id in
 * ActionOnlyNavDirections, and two construct the nested data classes. The arguments getter of each
 * nested class packs its fields into a Bundle under fixed string keys. Those keys are the contract
 * with the receiving screen; for example, RegisterPasswordFragmentArgs.fromBundle reads exactly
 * "countryCode" and "mobile".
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
 * The private constructor leaves the companion factories and the nested classes as the only usable
 * members.
 */
class RegisterMigrateWeChatFragmentDirections private constructor() {
  data class ActionToOtpRegister(
    public val memberNumber: String,
    public val countryCode: String,
    public val mobile: String,
    public val type: VerificationType
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_otp_register

    /**
     * A new Bundle is built on every read, so edits to a returned Bundle do not carry over to the
     * next read.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("memberNumber", this.memberNumber)
        result.putString("countryCode", this.countryCode)
        result.putString("mobile", this.mobile)
        // The branch is chosen by reflection on the class, not on the value: Parcelable is tested
        // first, so it wins if both interfaces apply, and any Kotlin enum is Serializable, so an
        // enum takes the second branch.
        if (Parcelable::class.java.isAssignableFrom(VerificationType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VerificationType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          // This is thrown when arguments is read, not when the object is built.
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

    public fun actionLoginRegister(): NavDirections =
        ActionOnlyNavDirections(R.id.action_login_register)

    public fun actionToOtpRegister(
      memberNumber: String,
      countryCode: String,
      mobile: String,
      type: VerificationType
    ): NavDirections = ActionToOtpRegister(memberNumber, countryCode, mobile, type)

    public fun actionToPassword(countryCode: String, mobile: String): NavDirections =
        ActionToPassword(countryCode, mobile)

    public fun actionRegisterToForm(): NavDirections =
        ActionOnlyNavDirections(R.id.action_register_to_form)
  }

  data class ActionToPassword(
    public val countryCode: String,
    public val mobile: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_password

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // These keys match the ones RegisterPasswordFragmentArgs requires, so leaving one out
        // would make fromBundle throw on the receiving side.
        result.putString("countryCode", this.countryCode)
        result.putString("mobile", this.mobile)
        return result
      }
  }
}
