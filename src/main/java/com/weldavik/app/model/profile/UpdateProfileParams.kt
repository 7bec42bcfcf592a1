/*
 * Carries a profile update request, with Gson mapping each field to its snake_case key, and is
 * Parcelable so it can be passed between Android components.
 */
package com.weldavik.app.model.profile

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Only the first and last names must be given, and every other field defaults to null. Gson leaves
 * out null fields by default, so an optional field that is never set is absent from the request
 * body rather than sent as null.
 */
@Parcelize
data class UpdateProfileParams(

    @SerializedName("firstname")
    /** Required **/
    val firstName: String,

    @SerializedName("lastname")
    /** Required **/
    val lastName: String,

    @SerializedName("facebook_id")
    val facebookId: String? = null,

    @SerializedName("wechat_id")
    val weChatId: String? = null,

    @SerializedName("email")
    val email: String? = null,

    @SerializedName("area_code")
    val countryCode: String? = null,

    @SerializedName("mobile")
    val mobile: String? = null,

    @SerializedName("password")
    val currentPassword: String? = null,

    @SerializedName("new_pwd")
    val newPassword: String? = null,

    @SerializedName("c_new_pwd")
    val confirmPassword: String? = null,

    @SerializedName("push_optin")
    val optInPush: Boolean? = null,

    @SerializedName("merchant_optin_promotion")
    val optInSms: Boolean? = null,

    @SerializedName("optin_promotion")
    val optInEmail: Boolean? = null,

    ) : Parcelable
