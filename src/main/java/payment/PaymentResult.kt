/*
 * Parcelable payment result that maps the JSON keys hosted_checkout_ref_id and checkoutUrl onto
 * its two fields.
 */
package payment

import android.os.Parcelable
import json.JsonName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentResult(
    @JsonName("hosted_checkout_ref_id")
    val hostedPaymentId: Int,
    @JsonName("checkoutUrl")
    val paymentUrl: String
) : Parcelable
