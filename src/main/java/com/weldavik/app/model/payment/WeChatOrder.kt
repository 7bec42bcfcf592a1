/*
 * Holds the signed payment order fields, which Gson reads from JSON under the serialized names,
 * and which can be passed between Android components as a Parcelable.
 */
package com.weldavik.app.model.payment

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class WeChatOrder(
    @SerializedName("partnerId")
    val partnerId: String,
    @SerializedName("packageValue")
    val packageValue: String,
    @SerializedName("nonceStr")
    val nonceStr: String,
    @SerializedName("timeStamp")
    val timeStamp: String,
    @SerializedName("sign")
    val sign: String
): Parcelable
