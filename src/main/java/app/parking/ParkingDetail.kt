/*
 * Describes one parking session: plate, entry time, optional exit, cut-off and payment times,
 * payment token, redeemed rewards, amount, payment method and a suspended switch. Gson fills all
 * but suspended from snake_case keys; suspended has no SerializedName, so Gson looks for a key
 * named after the field. copyWithCoupons derives a session with new coupons and a new suspension
 * value while keeping every other field. Parcelling writes the fields in declaration order, with
 * presence flags only for the token, the coupons and the payment.
 */
package app.parking

import android.os.Parcel
import android.os.Parcelable
import app.happenings.detail.MultiTypeParcelCreator
import app.payment.PaymentMethod
import com.weldavik.app.model.rewards.Reward
import java.util.Date
import com.google.gson.annotations.SerializedName

class ParkingDetail(@field:SerializedName("id") val id: Int,
                    @field:SerializedName("plate_number") val licensePlate: String,
                    @field:SerializedName("entry_at") val driveInTime: Date,
                    @field:SerializedName("exit_at") val exitAt: Date?,
                    @field:SerializedName("cut_off_at") val exitCutOffTime: Date?,
                    @field:SerializedName("paid_at") val checkoutTime: Date?,
                    @field:SerializedName("payment_token_id") val tokenId: Int?,
                    @field:SerializedName("redemption_info") val coupons: List<Reward>?,
                    @field:SerializedName("amount") val amount: Double,
                    @field:SerializedName("payment_info") val payment: PaymentMethod?,
                    @JvmField val suspended: Boolean) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = MultiTypeParcelCreator<ParkingDetail>(14)

        /**
         * Builds a new object rather than changing the old one, since every property is a val.
         * Passing null coupons yields a detail whose coupons parcel as a lone 0 flag.
         */
        fun copyWithCoupons(detail: ParkingDetail, coupons: List<Reward>?, suspended: Boolean): ParkingDetail =
                ParkingDetail(detail.id, detail.licensePlate, detail.driveInTime, detail.exitAt, detail.exitCutOffTime, detail.checkoutTime, detail.tokenId, coupons, detail.amount, detail.payment, suspended)
    }

    override fun describeContents(): Int = 0;

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParkingDetail) return false

        if (id != other.id) return false
        if (licensePlate != other.licensePlate) return false
        if (driveInTime != other.driveInTime) return false
        if (exitAt != other.exitAt) return false
        if (exitCutOffTime != other.exitCutOffTime) return false
        if (checkoutTime != other.checkoutTime) return false
        if (tokenId != other.tokenId) return false
        if (coupons != other.coupons) return false
        // Double.compareTo is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0,
        // which matches what amount.hashCode() does.
        if (amount.compareTo(other.amount) != 0) return false
        if (payment != other.payment) return false
        if (suspended != other.suspended) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + licensePlate.hashCode()
        result = 31 * result + driveInTime.hashCode()
        result = 31 * result + (exitAt?.hashCode() ?: 0)
        result = 31 * result + (exitCutOffTime?.hashCode() ?: 0)
        result = 31 * result + (checkoutTime?.hashCode() ?: 0)
        result = 31 * result + (tokenId?.hashCode() ?: 0)
        result = 31 * result + (coupons?.hashCode() ?: 0)
        result = 31 * result + amount.hashCode()
        result = 31 * result + (payment?.hashCode() ?: 0)
        result = 31 * result + suspended.hashCode()
        return result
    }

    override fun toString(): String {
        return "ParkingDetail(id=$id, licensePlate=$licensePlate, driveInTime=$driveInTime, exitAt=$exitAt, exitCutOffTime=$exitCutOffTime, checkoutTime=$checkoutTime, tokenId=$tokenId, coupons=$coupons, amount=$amount, payment=$payment, suspended=$suspended)"
    }

    override fun writeToParcel(out: Parcel, p1: Int) {
        out.writeInt(id)
        out.writeString(licensePlate)
        // The dates go through Java serialization. A null Date needs no separate flag, because
        // writeSerializable accepts null itself.
        out.writeSerializable(driveInTime)
        out.writeSerializable(exitAt)
        out.writeSerializable(exitCutOffTime)
        out.writeSerializable(checkoutTime)
        if (tokenId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(tokenId)
        }
        if (coupons == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(coupons.size)
            // Each reward is written inline, so the parcel holds the count and then the rewards'
            // contents back to back, without class names.
            coupons.forEach { it.writeToParcel(out, p1) }
        }
        // amount is a non-null Double and is always written, so no presence flag precedes it.
        out.writeDouble(amount)
        if (payment == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            payment.writeToParcel(out, p1)
        }
        // suspended is the last int in the layout: 1 for true, 0 for false.
        out.writeInt(if (suspended) 1 else 0)
    }
}
