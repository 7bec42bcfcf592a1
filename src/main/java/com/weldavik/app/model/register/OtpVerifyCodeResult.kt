/*
 * Carries the access token and user that Gson reads from the response keys token and user; either
 * may stay null.
 */
package com.weldavik.app.model.register

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.weldavik.app.model.general.User
import kotlinx.parcelize.Parcelize

@Parcelize
data class OtpVerifyCodeResult (

    @SerializedName("token")
    var accessToken: String? = null,

    @SerializedName("user")
    var user: User? = null
): Parcelable
