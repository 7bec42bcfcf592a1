/*
 * Bundles guide text, an optional url and the codes, each read by Gson from JSON keys, and is
 * Parcelable so screens can pass it.
 */
package com.weldavik.app.model.rewards

import android.os.Parcelable
import com.tormera.api_utils.model.Translation
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class UniqueRedemptionCodeInfo(
    @SerializedName("guide") val guideline: List<Translation>,
    @SerializedName("url") val url: List<Translation>? = null,
    @SerializedName("code_list") val codes: List<UniqueRedemptionCode>
): Parcelable
