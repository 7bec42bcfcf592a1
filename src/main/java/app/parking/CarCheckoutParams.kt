/*
 * Holds two optional ids, a token id and a hosted checkout reference, which Gson maps to
 * snake_case keys. Equality and hashing compare both, and unlike its neighbours the class is not
 * parcelable.
 */
package app.parking

import com.google.gson.annotations.SerializedName

internal class CarCheckoutParams(@field:SerializedName("token_id") val paymentId: Int?,
                                 @field:SerializedName("hosted_checkout_ref_id") val hostedPaymentId: Int?) {
    /**
     * The no-argument form leaves both ids null.
     */
    constructor() : this(null, null)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CarCheckoutParams) return false

        if (paymentId != other.paymentId) return false
        if (hostedPaymentId != other.hostedPaymentId) return false

        return true
    }

    /**
     * With both ids null the hash is 31 * 0 + 0 = 0.
     */
    override fun hashCode(): Int {
        var result = paymentId?.hashCode() ?: 0
        result = 31 * result + (hostedPaymentId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CarCheckoutParams(paymentId=$paymentId, hostedPaymentId=$hostedPaymentId)"
    }


}
