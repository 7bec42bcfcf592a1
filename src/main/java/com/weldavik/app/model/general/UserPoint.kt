/*
 * Holds a point count and its expiry date, mapped from JSON and passed as a Parcelable.
 */
package com.weldavik.app.model.general

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserPoint(
    @SerializedName("point")
    val point: Int,
    @SerializedName("expire_at")
    val expiryDate: Date
): Parcelable
