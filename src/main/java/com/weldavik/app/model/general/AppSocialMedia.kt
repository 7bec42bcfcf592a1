/*
 * Social media entry parsed from JSON and passed as a Parcelable, whose link is a list of
 * Translation values rather than one string.
 */
package com.weldavik.app.model.general

import android.os.Parcelable
import com.tormera.api_utils.model.Translation
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppSocialMedia(
    @SerializedName("key") val key: String,
    @SerializedName("image_url") val image: String,
    @SerializedName("link") val link: List<Translation>
) : Parcelable
