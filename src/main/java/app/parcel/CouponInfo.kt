/*
 * Carries a coupon's countdown, QR content, optional status and reference id, mapped from JSON by
 * Gson through the serialized names and flattened into a Parcel by writeToParcel in constructor
 * order; rebuilding goes through the shared ParcelCreator held in CREATOR.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import app.model.status.TransactionStatus
import app.profile.question.ParcelCreator
import com.google.gson.annotations.SerializedName

data class CouponInfo(
        @field:SerializedName("timer")
        val expireInSec: Long,
        @field:SerializedName("code")
        val qrCode: String, // Content of QR code
        @field:SerializedName("status")
        val status: TransactionStatus?,
        @field:SerializedName("fulfill_id")
        val refId: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(expireInSec)
        out.writeString(qrCode)

        // A null status is written as a lone 0; otherwise a 1 precedes the enum constant's name,
        // so a reader checks the int before it reads a string.
        if (status == null) {
            out.writeInt(0)
        }
        else {
            out.writeInt(1)
            out.writeString(status.name)
        }

        out.writeInt(refId)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CouponInfo> = ParcelCreator(23)
    }
}
