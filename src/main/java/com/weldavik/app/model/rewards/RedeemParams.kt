package com.weldavik.app.model.rewards

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Only gift id and quantity are required; Gson omits null optional fields by default.
 */
@Parcelize
data class RedeemParams(
    @SerializedName("gift_id") val id: Int,
    @SerializedName("gift_quantity") val quantity: Int,
    @SerializedName("token_id") val paymentId: Int? = null,
    @SerializedName("option_id") val optionId: Int? = null,
    @SerializedName("payment_type") val paymentType: String? = null,
    @SerializedName("direct_pay_ref_id") val directPayId: Int? = null,
) : Parcelable
