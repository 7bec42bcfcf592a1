/*
 * Gson-mapped reply holding a single mutable token string, made Parcelable for passing between
 * Android components.
 */
package com.weldavik.app.model.general

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TokenResult(
    @SerializedName("token")
    var token: String,
) : Parcelable
