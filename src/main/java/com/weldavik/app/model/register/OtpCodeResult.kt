/*
 * Parcelable, Gson-mapped result of an OTP code request, giving success and attempts used against
 * the limit. The defaults are false and 0.
 */
package com.weldavik.app.model.register

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class OtpCodeResult(
    @SerializedName("success")
    var isSuccess: Boolean = false,

    @SerializedName("maximum_attempt_limit")
    var maxAttempt: Int = 0,

    @SerializedName("attempt")
    var currentAttempt: Int = 0
) : Parcelable
