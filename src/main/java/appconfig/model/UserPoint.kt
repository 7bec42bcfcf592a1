/*
 * Pairs a point amount with its expiry date, which Gson reads from point and expire_at.
 * writeToParcel writes the int and then the Date as a Serializable, and anything reading the
 * parcel must take them in that order.
 */
package appconfig.model

import android.os.Parcel
import android.os.Parcelable
import app.badge.TypedParcelCreator
import java.util.Date
import com.google.gson.annotations.SerializedName

data class UserPoint(
        @field:SerializedName("point") val point: Int,
        @field:SerializedName("expire_at") val expiryDate: Date
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "UserPoint(point=$point, expiryDate=$expiryDate)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.point)
        out.writeSerializable(this.expiryDate)
    }

    companion object {

        // Shared creator, selected by type index
        @JvmField
        val CREATOR: Parcelable.Creator<UserPoint> = TypedParcelCreator(20)
    }
}
