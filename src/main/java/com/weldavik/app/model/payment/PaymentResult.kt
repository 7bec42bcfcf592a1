/*
 * Parcelable payment reply holding a required direct-pay reference id, plus an optional WeChat
 * order and Alipay data as a raw string.
 */
package com.weldavik.app.model.payment

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentResult(
    @SerializedName("direct_pay_ref_id") val directPayId: Int,
    @SerializedName("wechatOrder") val wechatOrder: WeChatOrder? = null,
    @SerializedName("alipayData") val alipayOrder: String? = null,
) : Parcelable
