/*
 * Wraps one availability flag read from the JSON key "available". As a data class it gets equality
 * from the compiler, and it parcels the flag as a single int: 1 for true, 0 for false.
 */
package app.parking

import android.os.Parcel
import android.os.Parcelable
import app.happenings.detail.MultiTypeParcelCreator

internal data class CarPlateStatus(@field:com.google.gson.annotations.SerializedName("available") val available: Boolean) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (available) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = MultiTypeParcelCreator<CarPlateStatus>(13)
    }
}
