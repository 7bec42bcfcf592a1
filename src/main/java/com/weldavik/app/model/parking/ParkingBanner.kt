/*
 * Holds a banner id and optional image string, read from JSON by Gson and parcelable.
 */
package com.weldavik.app.model.parking

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ParkingBanner(
    @SerializedName("id") val id: Int,
    @SerializedName("image") val image: String? = null,
) : Parcelable
