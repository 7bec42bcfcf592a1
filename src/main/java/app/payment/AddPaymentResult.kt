/*
 * Holds the outcome of adding a payment method, as read from JSON by Gson and passed between
 * Android components as a Parcelable. writeToParcel and CREATOR must agree on one layout. For each
 * of status and token, an int presence flag comes first, and the value follows only when that flag
 * is not 0.
 */
package app.payment

import android.os.Parcel
import android.os.Parcelable
import app.badge.ParcelUtils
import com.google.gson.annotations.SerializedName

data class AddPaymentResult(
    @SerializedName("status") val status: PaymentStatus?,
    @SerializedName("token-id") val token: Int?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading 0 marks a missing value, 1 a present one
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The enum constant's name is written, not its JSON string, so SUCCESS travels as
            // "SUCCESS". Renaming a constant breaks reading through valueOf.
            dest.writeString(status.name)
        }
        if (token == null) {
            dest.writeInt(0)
        } else {
            // createFromParcel reads a flag int and then an int here, so this call must leave
            // exactly that layout.
            ParcelUtils.writeFlaggedInt(dest, 1, token)
        }
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<AddPaymentResult> = object : Parcelable.Creator<AddPaymentResult> {
            // Reads back what writeToParcel wrote: each value after its presence flag.
            override fun createFromParcel(source: Parcel) = AddPaymentResult(
                if (source.readInt() == 0) null else PaymentStatus.valueOf(source.readString()!!),
                if (source.readInt() == 0) null else source.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<AddPaymentResult>(size)
        }
    }
}
