/*
 * Parcelable record extras that Gson fills from the car_parking_fee JSON list; exposes only the
 * first entry's parking message.
 */
package com.weldavik.app.model.wallet

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RecordExtra(
        @SerializedName("car_parking_fee")
        private val parkingExtra: List<Extra<ParkingExtra>>? = null,
) : Parcelable {

    /**
     * Null when the list is missing or empty.
     */
    val parking: ParkingExtra?
        get() = parkingExtra?.firstOrNull()?.message
}
