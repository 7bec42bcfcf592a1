/*
 * Holds the fields of a registration form as one Parcelable object that Gson can turn into a
 * request body. Each annotated property is written under its snake_case JSON key. The properties
 * without an annotation (isTncAccepted, appleId, googleId) go under their own property names.
 */
package com.weldavik.app.model.register

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The private confirmedEmail defaults to the email passed to the constructor, so assigning email
 * later leaves it unchanged. isReceiveMarketingInfo is a val, so it is fixed once the object is
 * built.
 */
@Parcelize
data class RegisterFormParams(

        @SerializedName("area_code")
        var countryCode: String? = null,

        @SerializedName("mobile")
        var mobileNumber: String? = null,

        @SerializedName("firstname")
        var firstName: String? = null,

        @SerializedName("lastname")
        var lastName: String? = null,

        @SerializedName("email")
        var email: String? = null,

        @SerializedName("c_email")
        private var confirmedEmail: String? = email,

        @SerializedName("password")
        var password: String? = null,

        @SerializedName("c_password")
        var confirmPassword: String? = null,

        @SerializedName("facebook_id")
        var facebookId: String? = null,

        @SerializedName("wechat_id")
        var weChatId: String? = null,

        @SerializedName("optin_promotion")
        val isReceiveMarketingInfo: Boolean = false,

        @SerializedName("referral_area_code")
        var referralAreaCode: String? = null,

        @SerializedName("referral_mobile")
        var referralMobile: String? = null,

        @SerializedName("referral_code")
        var referralCode: String? = null,

        var isTncAccepted: Boolean = false,

        var appleId: String? = null,

        var googleId: String? = null

) : Parcelable
