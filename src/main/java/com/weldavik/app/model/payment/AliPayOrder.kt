/*
 * Holds Alipay order fields as Gson reads them from JSON, and is Parcelable through
 * kotlinx.parcelize so it can be put in an Intent or Bundle.
 */
package com.weldavik.app.model.payment

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Every property is a nullable String defaulting to null, so absent keys stay null; data maps to
 * the key data, and the fee arrives as text.
 */
@Parcelize
data class AliPayOrder(
    @SerializedName("secondary_merchant_industry") val secondaryMerchantIndustry: String? = null,
    @SerializedName("payment_inst") val paymentInst: String? = null,
    @SerializedName("subject") val subject: String? = null,
    @SerializedName("product_code") val productCode: String? = null,
    @SerializedName("secondary_merchant_id") val merchantId: String? = null,
    @SerializedName("payment_type") val paymentType: String? = null,
    @SerializedName("out_trade_no") val tradeNumber: String? = null,
    @SerializedName("seller_id") val sellerId: String? = null,
    @SerializedName("partner") val partner: String? = null,
    @SerializedName("total_fee") val fee: String? = null,
    @SerializedName("forex_biz") val forexBiz: String? = null,
    @SerializedName("sign") val sign: String? = null,
    @SerializedName("sign_type") val signType: String? = null,
    val data: String? = null,
) : Parcelable
