/*
 * Parcelable Gson model of a login response carrying token, user, membership and contact data,
 * with status stored raw and exposed as an enum.
 */
package com.weldavik.app.model.login

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.weldavik.app.model.enums.MemberStatus
import com.weldavik.app.model.general.User
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoginResult(
    @SerializedName("token")
    var accessToken: String? = null,
    @SerializedName("user")
    var user: User? = null,
    @SerializedName("member_number")
    var memberNumber: String,
    @SerializedName("status")
    private val memberStatusString: String,
    @SerializedName("area_code")
    var countryCode: String? = null,
    @SerializedName("mobile")
    var mobileNumber: String? = null,
    @SerializedName("facebook_id")
    var facebookId: String? = null
) : Parcelable {
    /**
     * Converted through MemberStatus.fromString on every access; how unknown strings are handled
     * depends on that method.
     */
    val memberStatus: MemberStatus
        get() = MemberStatus.fromString(memberStatusString)
}
