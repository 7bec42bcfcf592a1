/*
 * Groups an intro item, ordered tutorial steps, FAQ entries and a tnc item, each localized
 * content, into one Parcelable result that Gson maps from JSON.
 */
package com.weldavik.app.model.receipt

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReceiptTutorialContentResult(
    @SerializedName("intro")
    val intro: ReceiptTutorialContent,
    @SerializedName("tutorial")
    val steps: List<ReceiptTutorialContent>,
    @SerializedName("faq")
    val faq: List<ReceiptTutorialContent>,
    @SerializedName("tnc")
    val tnc: ReceiptTutorialContent
) : Parcelable
