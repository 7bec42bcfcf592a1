/*
 * A Parcelable queue state with a position and the seconds until the next call, read from the JSON
 * fields "position" and "interval".
 */
package app.queue

import android.os.Parcel
import android.os.Parcelable
import json.JsonName
import app.profile.question.ParcelCreator

/**
 * @property nextCallInSec in seconds
 */
data class QueueProgress(
    @field:JsonName("position") val position: Int,
    @field:JsonName("interval") val nextCallInSec: Long
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the int before the long, so reading must follow the same order.
        parcel.writeInt(position)
        parcel.writeLong(nextCallInSec)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = ParcelCreator(1)
    }
}
