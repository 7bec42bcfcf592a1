package com.weldavik.app.model.home

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.tormera.api_utils.model.Translation
import kotlinx.parcelize.Parcelize

/**
 * A home pop-up ad: its image and the link it opens, each per language.
 */
@Parcelize
data class PopUpAds(
    @SerializedName("id") val id: Int,
    @SerializedName("image_path") val imagePath: List<Translation>? = emptyList(),
    @SerializedName("link") val link: List<Translation>? = emptyList()
) : Parcelable
