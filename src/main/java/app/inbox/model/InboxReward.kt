/*
 * A gift reward entry that Gson parses from JSON and that is carried through Parcels.
 */
package app.inbox.model

import android.os.Parcel
import android.os.Parcelable
import app.happenings.detail.MultiTypeParcelCreator
import com.google.gson.annotations.SerializedName
import java.util.Date

data class InboxReward(
    @SerializedName("name")
    val name: String,
    @SerializedName("redemption")
    val giftId: String,
    @SerializedName("expiry_date")
    val expiryDate: Date
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(giftId)
        // The expiry Date is written as a Serializable after the two strings, so reading must take
        // name, giftId and then expiryDate.
        out.writeSerializable(expiryDate)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<InboxReward> = MultiTypeParcelCreator(6)
    }
}
