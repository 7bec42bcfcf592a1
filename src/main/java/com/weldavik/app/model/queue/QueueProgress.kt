/*
 * Holds a queue position and the seconds until the next call, read by Gson from JSON and passable
 * as a Parcelable.
 */
package com.weldavik.app.model.queue

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class QueueProgress(
    @SerializedName("position") val position: Int,
    @SerializedName("interval") val nextCallInSec: Long
) : Parcelable
