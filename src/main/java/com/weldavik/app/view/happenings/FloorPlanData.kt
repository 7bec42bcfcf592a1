/*
 * Parcelable floor plan record read by Gson; JSON "name" fills location and "header" fills name.
 */
package com.weldavik.app.view.happenings

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class FloorPlanData(
    @SerializedName("name")
    val location: String,
    @SerializedName("header")
    val name: String,
    @SerializedName("mapUrl")
    val mapLink: String,
) : Parcelable
