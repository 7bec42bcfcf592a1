/*
 * Holds one home payload that Gson fills from JSON, with sections, pop-up ads, announcements,
 * events and cars, and that can be passed as a Parcelable.
 */
package com.weldavik.app.model.home

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.weldavik.app.model.parking.Car
import kotlinx.parcelize.Parcelize

@Parcelize
data class HomeInfo(
    @SerializedName("id") val id: Int,
    @SerializedName("sections") val sections: List<HomeSection>? = emptyList(),
    @SerializedName("pop_up_ad") val popUpAds: List<PopUpAds>? = emptyList(),
    @SerializedName("announcement") val announcements: List<Announcement>? = emptyList(),
    @SerializedName("home_event_list") val events: List<HomeEvent>? = emptyList(),
    val inCarParkingItems: List<Car>? = emptyList()
) : Parcelable
