/*
 * Holds a parking session's times, coupon counts and nested translated redemption text, and
 * flattens them into a Parcel for the ParcelCreator-built CREATOR to read back. The two dates come
 * first. Each nullable field then follows as a flag int and, when present, its contents.
 */
package app.payment

import android.os.Parcel
import android.os.Parcelable
import api.Translation
import app.badge.ParcelUtils
import app.parcel.ParcelCreator
import com.google.gson.annotations.SerializedName
import java.util.Date

data class ParkingExtra(
    @SerializedName("entry_at") val startTime: Date,
    @SerializedName("paid_at") val endTime: Date,
    @SerializedName("redemption_info") val coupons: Map<String, Int>?,
    @SerializedName("redemption_content") val redemption: List<List<@JvmSuppressWildcards Translation>>?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        parcel.writeSerializable(startTime)
        parcel.writeSerializable(endTime)
        // For example, coupons {"A" to 2} is written as 1, 1, "A", 2. Entries go out in the map's
        // iteration order.
        if (coupons == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(coupons.size)
            for ((key, value) in coupons) {
                parcel.writeString(key)
                parcel.writeInt(value)
            }
        }
        if (redemption == null) {
            parcel.writeInt(0)
        } else {
            val iterator = ParcelUtils.writeFlaggedSize(parcel, 1, redemption)
            while (iterator.hasNext()) {
                // Each inner list goes through ParcelUtils.writeSize before its items, the same
                // framing the outer list gets.
                val inner = ParcelUtils.writeSize(iterator.next() as List<*>, parcel)
                while (inner.hasNext()) {
                    parcel.writeParcelable(inner.next() as Parcelable, flag)
                }
            }
        }
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<ParkingExtra> = ParcelCreator(6) as Parcelable.Creator<ParkingExtra>
    }
}
