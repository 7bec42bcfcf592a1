/*
 * Holds a parking entry that Gson reads from JSON and Parcelize passes between Android components;
 * every field but id is nullable.
 */
package com.weldavik.app.model.parking

import android.os.Parcelable
import com.tormera.api_utils.model.Translation
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Parking(
    @SerializedName("id") val id: Int,
    @SerializedName("tabs") val tabs: List<ParkingTab>? = null,
    @SerializedName("locations") val locations: List<ParkingLocation>? = null,
    @SerializedName("tnc") val tnc: ParkingTnc? = null,
    @SerializedName("info") val info: List<Translation>? = null,
) : Parcelable {

    /**
     * title has no SerializedName, so Gson matches it by its field name.
     */
    @Parcelize
    data class ParkingTnc(
        val title: List<Translation>,
        @SerializedName("body") val body: List<Translation>,
    ) : Parcelable
}
