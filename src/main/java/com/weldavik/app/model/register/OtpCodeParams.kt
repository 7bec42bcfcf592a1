/*
 * Gson-serialized, parcelable request for an OTP code. All four fields are non-null, and
 * countryCode is sent under the JSON key area_code.
 */
package com.weldavik.app.model.register

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class OtpCodeParams(
    @SerializedName("member_number")
    var memberNumber: String,

    @SerializedName("type")
    var type: String,

    @SerializedName("area_code")
    var countryCode: String,

    @SerializedName("mobile")
    var mobile: String
) : Parcelable
