/*
 * Gson-mapped reply carrying an optional url and a success flag, made Parcelable for Android
 * bundles.
 */
package com.weldavik.app.model.general

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class GenericResult(
    @SerializedName("url")
    var url: String? = null,
    @SerializedName("success")
    var isSuccess: Boolean? = false,
) : Parcelable
