/*
 * A reward id and quantity to redeem, with optional payment fields stored under their own JSON
 * keys.
 */
package com.weldavik.app.model.rewards

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Optional fields default to null, and Gson leaves null fields out of its JSON unless it is set to
 * serialize nulls.
 */
@Parcelize
data class RedeemParams(
    @SerializedName("gift_id") val rewardId: Int,
    @SerializedName("gift_quantity") val quantity: Int,
    @SerializedName("token_id") val redemptionPaymentId: Int? = null,
    @SerializedName("option_id") val redemptionOptionId: Int? = null,
    @SerializedName("payment_type") val paymentOption: String? = null,
    @SerializedName("direct_pay_ref_id") val verification: Int? = null,
) : Parcelable
