package account.profile

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only the names are required; every other field defaults to null, so callers can fill in just the
 * fields they need.
 */
@Parcelize
data class UpdateProfileParams(
    @field:K7.b_2("firstname") val firstName: String,
    @field:K7.b_2("lastname") val lastName: String,
    @field:K7.b_2("facebook_id") val facebookId: String? = null,
    @field:K7.b_2("wechat_id") val weChatId: String? = null,
    @field:K7.b_2("email") val email: String? = null,
    @field:K7.b_2("area_code") val countryCode: String? = null,
    @field:K7.b_2("mobile") val mobile: String? = null,
    @field:K7.b_2("password") val currentPassword: String? = null,
    @field:K7.b_2("new_pwd") val newPassword: String? = null,
    @field:K7.b_2("c_new_pwd") val confirmPassword: String? = null,
    @field:K7.b_2("push_optin") val optInPush: Boolean? = null,
    @field:K7.b_2("merchant_optin_promotion") val optInSms: Boolean? = null,
    @field:K7.b_2("optin_promotion") val optInEmail: Boolean? = null
) : Parcelable
