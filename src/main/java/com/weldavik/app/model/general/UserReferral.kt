/*
 * Holds a nullable referral total read from JSON; Kotlin callers omitting it get zero.
 */
package com.weldavik.app.model.general

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserReferral(
    @SerializedName("total")
    val total: Int? = 0
): Parcelable
