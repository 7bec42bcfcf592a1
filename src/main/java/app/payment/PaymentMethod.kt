/*
 * Describes one saved payment token as received in JSON, writes it to a Parcel, and derives an
 * expiry string and a CardType for display. The nullable id and isDefault get a presence flag. The
 * five strings are written bare, since Parcel.writeString accepts null. The order of writes here
 * is the order the ParcelCreator-built CREATOR must read in.
 */
package app.payment

import android.os.Parcel
import android.os.Parcelable
import app.badge.ParcelUtils
import app.dialog.formatTo
import app.enums.CardType
import app.parcel.ParcelCreator
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Locale

data class PaymentMethod(
    @SerializedName("token_id") val id: Int? = null,
    @SerializedName("card_brand") val brandString: String? = null,
    @SerializedName("payment_type") val typeString: String? = null,
    @SerializedName("masked_number") val maskedNumber: String? = null,
    @SerializedName("expiry_date") val expiredDateRef: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("default") val isDefault: Boolean? = false
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id == null) {
            dest.writeInt(0)
        } else {
            ParcelUtils.writeFlaggedInt(dest, 1, id)
        }
        dest.writeString(brandString)
        dest.writeString(typeString)
        dest.writeString(maskedNumber)
        dest.writeString(expiredDateRef)
        dest.writeString(image)
        if (isDefault == null) {
            dest.writeInt(0)
        } else {
            ParcelUtils.writeFlaggedBoolean(dest, 1, isDefault)
        }
    }

    val formattedExpiryDate: String
        get() {
            var out = expiredDateRef
            // Null or empty input skips parsing and yields an empty string. Text the parse pattern
            // can't read makes SimpleDateFormat.parse throw ParseException.
            if (!out.isNullOrEmpty()) {
                // A fixed English locale keeps the result the same whatever the device language.
                val locale = Locale.ENGLISH
                val parser = SimpleDateFormat("yyyymm", locale)
                out = parser.parse(out).formatTo("mm/yyyy", locale)
            }
            return out ?: ""
        }

    // Wallet payments are told by the payment type, cards by their brand
    val paymentMethodType: CardType
        get() {
            var type = CardType.parseCardType(typeString)
            // Only the two wallet types keep the typeString result. Every other value, including
            // what parseCardType returns for null, is dropped in favour of the brandString parse.
            when (type) {
                CardType.APPLE_PAY, CardType.GOOGLE_PAY -> Unit
                else -> type = CardType.parseCardType(brandString)
            }
            return type
        }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<PaymentMethod> = ParcelCreator(7) as Parcelable.Creator<PaymentMethod>
    }
}
