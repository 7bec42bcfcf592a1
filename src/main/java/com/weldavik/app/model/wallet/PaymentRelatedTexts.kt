/*
 * Groups the two notices: the JSON key tnc fills tnc and the key privacy fills pp.
 */
package com.weldavik.app.model.wallet

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentRelatedTexts(
    @SerializedName("tnc")
    val tnc: PaymentRelatedText,
    @SerializedName("privacy")
    val pp: PaymentRelatedText
):Parcelable
