/*
 * Carries a profile update request whose properties Gson writes under their snake_case keys, and
 * is Parcelable so it can be passed between components. Only the two names are required; every
 * other field defaults to null so a caller fills in just what it changes.
 */
package account.profile

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class UpdateProfileParams(
    @field:SerializedName("firstname") val firstName: String,
    @field:SerializedName("lastname") val lastName: String,
    @field:SerializedName("facebook_id") val facebookId: String? = null,
    @field:SerializedName("wechat_id") val weChatId: String? = null,
    @field:SerializedName("email") val email: String? = null,
    @field:SerializedName("area_code") val countryCode: String? = null,
    @field:SerializedName("mobile") val mobile: String? = null,
    @field:SerializedName("password") val currentPassword: String? = null,
    @field:SerializedName("new_pwd") val newPassword: String? = null,
    @field:SerializedName("c_new_pwd") val confirmPassword: String? = null,
    @field:SerializedName("push_optin") val optInPush: Boolean? = null,
    @field:SerializedName("merchant_optin_promotion") val optInSms: Boolean? = null,
    @field:SerializedName("optin_promotion") val optInEmail: Boolean? = null
) : Parcelable
