/*
 * Holds the fields for redeeming a gift: id and quantity plus optional token, option, payment type
 * and hosted checkout reference, named for JSON by Gson. writeToParcel emits them in constructor
 * order and marks each nullable int with a leading 0 when absent.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import app.badge.ParcelUtils
import app.profile.question.ParcelCreator
import com.google.gson.annotations.SerializedName

data class RedeemParams(
        @field:SerializedName("gift_id")
        val id: Int,
        @field:SerializedName("gift_quantity")
        val quantity: Int,
        @field:SerializedName("token_id")
        val paymentId: Int? = null,
        @field:SerializedName("option_id")
        val optionId: Int?,
        @field:SerializedName("payment_type")
        val paymentType: String? = null,
        @field:SerializedName("hosted_checkout_ref_id")
        val hostedPaymentId: Int? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeInt(quantity)

        // An absent int becomes a single 0; a present one goes to ParcelUtils.writeFlaggedInt with
        // flag 1, the same 0/1 marker used across these classes.
        if (paymentId == null) {
            out.writeInt(0)
        }
        else {
            ParcelUtils.writeFlaggedInt(out, 1, paymentId)
        }
        if (optionId == null) {
            out.writeInt(0)
        }
        else {
            ParcelUtils.writeFlaggedInt(out, 1, optionId)
        }


        // paymentType is written directly because Parcel.writeString accepts null.
        out.writeString(paymentType)

        if (hostedPaymentId == null) {
            out.writeInt(0)
        }
        else {
            ParcelUtils.writeFlaggedInt(out, 1, hostedPaymentId)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RedeemParams> = ParcelCreator(25)
    }
}
