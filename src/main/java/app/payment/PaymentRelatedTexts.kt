/*
 * Groups the terms-and-conditions and privacy texts and writes each one inline, tnc before pp. No
 * class names or flags are written, so swapping these two calls would make the reader put each
 * text into the other field.
 */
package app.payment

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator
import com.google.gson.annotations.SerializedName

data class PaymentRelatedTexts(
    @SerializedName("tnc") val tnc: PaymentRelatedText,
    @SerializedName("privacy") val pp: PaymentRelatedText
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        tnc.writeToParcel(dest, flags)
        pp.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<PaymentRelatedTexts> = ParcelCreator(11) as Parcelable.Creator<PaymentRelatedTexts>
    }
}
