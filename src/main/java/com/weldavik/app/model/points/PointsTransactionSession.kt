/*
 * Groups points transactions under one date, read from the JSON keys date and data, and parcelable
 * along with its records.
 */
package com.weldavik.app.model.points

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class PointsTransactionSession(
    @SerializedName("date")
    val date: Date,
    @SerializedName("data")
    val records: List<PointsTransaction>
): Parcelable
