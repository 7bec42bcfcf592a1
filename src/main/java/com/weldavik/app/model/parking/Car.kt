/*
 * Models a registered car with its verification details, optional current parking record and
 * default payment method, and its touchless, auto-pay, auto-coupon, verified and suspension
 * settings, all mapped from JSON by Gson. The derived values compare the parking record with the
 * current clock. timeUntilCutOff is 0 when there is no record or no cut-off; with a cut-off five
 * minutes ahead it gives 300000 + 60000 = 360000 ms, and it turns negative once the cut-off is
 * more than a minute past. parkedDuration and isSuspended are also recomputed on every read rather
 * than stored.
 */
package com.weldavik.app.model.parking

import android.os.Parcel
import android.os.Parcelable
import com.weldavik.app.model.wallet.PaymentMethod
import java.util.Date
import com.google.gson.annotations.SerializedName

data class Car(@field:SerializedName("id") val id: Int,
               @field:SerializedName("plate_number") val registrationPlate: String,
               @field:SerializedName("verification_type") val verificationType: VerificationType,
               @field:SerializedName("verification_number") val verificationBinding: String,
               @field:SerializedName("parking_info") val parkingInfo: ParkingDetail?,
               @field:SerializedName("default_payment") val paymentMethod: PaymentMethod?,
               @field:SerializedName("touchless") val touchlessParking: Boolean,
               @field:SerializedName("auto_pay") val autoPayment: Boolean,
               @field:SerializedName("auto_coupon") val autoCoupon: Boolean,
               @field:SerializedName("verified") val verified: Boolean,
               @field:SerializedName("suspend_type") val suspendType: SuspendType?
) : Parcelable {
    companion object {
        /**
         * Gives the same result as copy(parkingInfo = parkingInfo). Passing null yields the car
         * with no record, which makes parkedDuration null and timeUntilCutOff 0.
         */
        fun withParkingInfo(car: Car, parkingInfo: ParkingDetail?): Car
                = Car(car.id, car.registrationPlate, car.verificationType, car.verificationBinding, parkingInfo, car.paymentMethod, car.touchlessParking, car.autoPayment, car.autoCoupon, car.verified, car.suspendType)

        @JvmField
        val CREATOR = ItemCreator()
    }

    /**
     * The SerializedName values are the JSON strings, so "card" becomes CREDIT_CARD. Parcelling
     * uses the constant names instead.
     */
    enum class VerificationType {
        @SerializedName("octopus")
        OCTOPUS,
        @SerializedName("card")
        CREDIT_CARD
    }

    enum class SuspendType {
        @SerializedName("OVERDUE")
        OVERDUE,
        @SerializedName("NONE")
        NONE
    }

    // Milliseconds until the exit cut-off time, plus one minute (60000 ms)
    val timeUntilCutOff: Long
        get() = parkingInfo?.let { it.exitCutOffTime?.let { it.time - Date().time + 60000 } }
                ?: 0


    /**
     * Null when there is no parking record. Otherwise it is the milliseconds since entry, e.g.
     * 600000 for a car that entered ten minutes ago.
     */
    val parkedDuration: Long?
        get() = parkingInfo?.let { Date().time - it.driveInTime.time }

    /**
     * Both a missing type and NONE count as not suspended, so only OVERDUE yields true.
     */
    val isSuspended: Boolean
        get() = suspendType != null && suspendType != SuspendType.NONE

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(registrationPlate)
        out.writeString(verificationType.name)
        out.writeString(verificationBinding)
        if (parkingInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            parkingInfo.writeToParcel(out, flags)
        }
        if (paymentMethod == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            paymentMethod.writeToParcel(out, flags)
        }
        out.writeInt(if (touchlessParking) 1 else 0)
        out.writeInt(if (autoPayment) 1 else 0)
        out.writeInt(if (autoCoupon) 1 else 0)
        out.writeInt(if (verified) 1 else 0)
        // The nullable enum follows a 0/1 flag and is stored by name, like verificationType.
        if (suspendType == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeString(suspendType.name)
        }
    }
}
