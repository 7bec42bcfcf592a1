/*
 * Parcelable result pairing a per-locale link list with a token, both nullable and defaulting to
 * null.
 */
package com.weldavik.app.model.home

import android.os.Parcelable
import com.tormera.api_utils.model.Translation
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class HomeEventResult(
    @SerializedName("link")
    val link: List<Translation>? = null,

    @SerializedName("token")
    val token: String? = null
) : Parcelable
