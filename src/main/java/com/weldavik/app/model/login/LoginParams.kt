/*
 * Mutable, parcelable login request whose Gson names map each credential field; all fields default
 * to null, so callers fill in only what applies.
 */
package com.weldavik.app.model.login

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoginParams(
    @SerializedName("area_code")
    var countryCode: String? = null,
    @SerializedName("mobile")
    var mobile: String? = null,
    @SerializedName("password")
    var password: String? = null,
    @SerializedName("facebook_id")
    var facebookId: String? = null,
    @SerializedName("wechat_id")
    var wechatId: String? = null,
    @SerializedName("app_signature")
    var appSignature: String? = null,
    @SerializedName("bio_auth_id")
    var bioAuthId: String? = null,
    @SerializedName("udid")
    var appId: String? = null
) : Parcelable
