/*
 * Wraps an optional list of locale-tagged parking details. It writes a presence flag, then each
 * Extra inline through its own writeToParcel, so no class name is stored for the entries.
 */
package app.payment

import android.os.Parcel
import android.os.Parcelable
import app.badge.ParcelUtils
import app.parcel.ParcelCreator
import com.google.gson.annotations.SerializedName

data class RecordExtra(
    @SerializedName("car_parking_fee") val parkingExtra: List<@JvmSuppressWildcards Extra<ParkingExtra>>? = null
) : Parcelable {
    val firstParkingExtra: ParkingExtra?
        get() = parkingExtra?.firstOrNull()?.message

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (parkingExtra == null) {
            dest.writeInt(0)
        } else {
            val iterator = ParcelUtils.writeFlaggedSize(dest, 1, parkingExtra)
            while (iterator.hasNext()) {
                (iterator.next() as Extra<*>).writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<RecordExtra> = ParcelCreator(12) as Parcelable.Creator<RecordExtra>
    }
}
