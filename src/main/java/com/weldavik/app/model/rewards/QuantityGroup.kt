/*
 * Pairs a quantity with a date from the JSON keys quantity and datetime; Gson's date format
 * decides the parsing.
 */
package com.weldavik.app.model.rewards

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class QuantityGroup(
    @SerializedName("quantity") val quantity: Int,
    @SerializedName("datetime") val date: Date
) : Parcelable
