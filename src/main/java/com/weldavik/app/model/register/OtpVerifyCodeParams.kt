/*
 * Parcelable, Gson-serialized request to check an OTP code, sending the same member and phone
 * fields as the code request.
 */
package com.weldavik.app.model.register

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The code is sent under the JSON key smscode. facebookId and wechatId are optional and default to
 * null.
 */
@Parcelize
data class OtpVerifyCodeParams(
    @SerializedName("member_number")
    var memberNumber: String,

    @SerializedName("smscode")
    var code: String,

    @SerializedName("type")
    var type: String,

    @SerializedName("area_code")
    var countryCode: String,

    @SerializedName("mobile")
    var mobileNumber: String,

    @SerializedName("facebook_id")
    var facebookId: String? = null,

    @SerializedName("wechat_id")
    var wechatId: String? = null
) : Parcelable
