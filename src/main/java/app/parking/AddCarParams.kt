/*
 * Holds the fields sent when adding a car: Gson maps each property to the snake_case key in its
 * SerializedName, and the object can also travel in an Android Parcel. Equality and hashing
 * compare all seven properties. writeToParcel lays the fields out in declaration order, so
 * whatever reads the parcel back has to consume them in that same order.
 */
package app.parking

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Only the plate, verification type and verification number are required. The e-wallet token and
 * the three switches may be null, and a null is kept distinct from false when parcelled.
 */
internal class AddCarParams(@field:SerializedName("plate_number") val registrationPlate: String,
                            @field:SerializedName("verification_type") val verificationType: Car.VerificationType,
                            @field:SerializedName("verification_number") val verificationBinding: String,
                            @field:SerializedName("user_ewallet_token_id") val ewalletTokenId: Int?,
                            @field:SerializedName("touchless") val touchlessParking: Boolean?,
                            @field:SerializedName("auto_pay") val autoPayment: Boolean?,
                            @field:SerializedName("auto_coupon") val autoCoupon: Boolean?) : Parcelable {
    override fun describeContents(): Int {
        return 0;
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddCarParams) return false

        if (registrationPlate != other.registrationPlate) return false
        if (verificationType != other.verificationType) return false
        if (verificationBinding != other.verificationBinding) return false
        if (ewalletTokenId != other.ewalletTokenId) return false
        if (touchlessParking != other.touchlessParking) return false
        if (autoPayment != other.autoPayment) return false
        if (autoCoupon != other.autoCoupon) return false

        return true
    }

    /**
     * Folds each field into the running value with the multiplier 31, using 0 for a null, so equal
     * objects always hash alike.
     */
    override fun hashCode(): Int {
        var result = registrationPlate.hashCode()
        result = 31 * result + verificationType.hashCode()
        result = 31 * result + verificationBinding.hashCode()
        result = 31 * result + (ewalletTokenId?.hashCode() ?: 0)
        result = 31 * result + (touchlessParking?.hashCode() ?: 0)
        result = 31 * result + (autoPayment?.hashCode() ?: 0)
        result = 31 * result + (autoCoupon?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AddCarParams(registrationPlate=$registrationPlate, verificationType=$verificationType, verificationBinding=$verificationBinding, ewalletTokenId=$ewalletTokenId, touchlessParking=$touchlessParking, autoPayment=$autoPayment, autoCoupon=$autoCoupon)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(registrationPlate);
        // The enum is written by constant name rather than ordinal, so reading it back means
        // looking the name up, and renaming a constant changes what is written.
        out.writeString(verificationType.name)
        out.writeString(verificationBinding)
        // A leading 0/1 flag marks presence: a null token writes just 0, while token 42 writes 1
        // then 42.
        if (ewalletTokenId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(ewalletTokenId)
        }
        if (touchlessParking == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Booleans become 1 or 0 after the presence flag, so false writes 1, 0 while null
            // writes a lone 0.
            out.writeInt(if (touchlessParking) 1 else 0)
        }
        if (autoPayment == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (autoPayment) 1 else 0)
        }
        if (autoCoupon == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (autoCoupon) 1 else 0)
        }

    }

    companion object {
        @JvmField
        val CREATOR = AddCarParamsCreator()
    }
}
