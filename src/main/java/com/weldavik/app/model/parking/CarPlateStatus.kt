/*
 * Wraps one availability flag read from the JSON key available, and is Parcelable so it can be put
 * in a Bundle.
 */
package com.weldavik.app.model.parking

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CarPlateStatus(
    @SerializedName("available")
    val available: Boolean
) : Parcelable
