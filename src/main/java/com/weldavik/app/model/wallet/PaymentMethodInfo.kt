/*
 * Parcelable wallet payload from Gson that pairs the terms and privacy texts with the list of
 * payment methods.
 */
package com.weldavik.app.model.wallet

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentMethodInfo(
    @SerializedName("text")
    val text :PaymentRelatedTexts,
    @SerializedName("payments")
    val methods: List<PaymentMethod>
):Parcelable
