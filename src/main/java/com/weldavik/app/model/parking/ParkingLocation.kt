/*
 * Holds a parking site's translated name and address, its coordinates and its vacancy, read by
 * Gson and passed on as a Parcelable.
 */
package com.weldavik.app.model.parking

import android.os.Parcelable
import com.tormera.api_utils.model.Translation
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * count is read from the JSON key vacancy, and the coordinates are nullable, so a location can
 * lack a position.
 */
@Parcelize
data class ParkingLocation(
        @SerializedName("name") val name: List<Translation>?,
        @SerializedName("address") val address: List<Translation>?,
        @SerializedName("latitude") val latitude: Double?,
        @SerializedName("longitude") val longitude: Double?,
        @SerializedName("vacancy") val count: Int
) : Parcelable
