/*
 * Holds a translated headline and body and parcels them as two lists, headline first, each framed
 * by ParcelUtils.writeSize. Both lists are non-null, so unlike the nullable fields elsewhere no
 * presence flags are written.
 */
package app.payment

import android.os.Parcel
import android.os.Parcelable
import api.Translation
import app.badge.ParcelUtils
import app.parcel.ParcelCreator
import com.google.gson.annotations.SerializedName

data class PaymentRelatedText(
    @SerializedName("title") val headline: List<Translation>,
    @SerializedName("body") val body: List<Translation>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val iterator = ParcelUtils.writeSize(headline, dest)
        while (iterator.hasNext()) {
            // Items use writeParcelable, which stores each Translation's class name with it.
            dest.writeParcelable(iterator.next() as Parcelable, flags)
        }
        val iterator1 = ParcelUtils.writeSize(body, dest)
        while (iterator1.hasNext()) {
            dest.writeParcelable(iterator1.next() as Parcelable, flags)
        }
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<PaymentRelatedText> = ParcelCreator(10) as Parcelable.Creator<PaymentRelatedText>
    }
}
