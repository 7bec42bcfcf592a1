/*
 * Holds two optional payment ids for a car checkout, which Gson serializes under snake_case keys.
 */
package com.weldavik.app.model.parking

import com.google.gson.annotations.SerializedName

data class CarCheckoutParams(
    @SerializedName("token_id")
    val paymentId: Int? = null,
    @SerializedName("direct_pay_ref_id")
    val directPayId: Int? = null,
)
