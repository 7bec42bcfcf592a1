/*
 * Carries a password-reset request between screens as a Parcelable and to the server as JSON; Gson
 * writes each property under its SerializedName key, so countryCode travels as area_code.
 */
package com.weldavik.app.model.login

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class ResetPasswordParams(
    @SerializedName(value = "member_number")
    var memberNumber: String,
    @SerializedName(value = "area_code")
    var countryCode: String,
    @SerializedName(value = "mobile")
    var mobile: String,
    @SerializedName(value = "token")
    var token: String,
    @SerializedName(value = "new_pwd")
    var newPassword: String,
    @SerializedName(value = "c_new_pwd")
    var confirmPassword: String
): Parcelable
