/*
 * Bundles the terms and privacy texts with a list of saved payment methods for parcelling. The
 * texts are written first, then the methods, framed by ParcelUtils.writeSize. Each method is
 * written inline through its own writeToParcel, so no class names are stored and the reader must
 * know both types.
 */
package app.payment

import android.os.Parcel
import android.os.Parcelable
import app.badge.ParcelUtils
import app.parcel.ParcelCreator
import com.google.gson.annotations.SerializedName

data class PaymentMethodInfo(
    @SerializedName("text") val text: PaymentRelatedTexts,
    @SerializedName("payments") val methods: List<@JvmSuppressWildcards PaymentMethod>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        text.writeToParcel(dest, flags)
        val iterator = ParcelUtils.writeSize(methods, dest)
        while (iterator.hasNext()) {
            (iterator.next() as PaymentMethod).writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<PaymentMethodInfo> = ParcelCreator(8) as Parcelable.Creator<PaymentMethodInfo>
    }
}
