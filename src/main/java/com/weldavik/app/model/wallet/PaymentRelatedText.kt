/*
 * Gson fills headline from the JSON key title and body from body, each a list of Translation
 * entries, and the class is Parcelable.
 */
package com.weldavik.app.model.wallet

import android.os.Parcelable
import com.tormera.api_utils.model.Translation
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentRelatedText(
    @SerializedName("title")
    val headline: List<Translation>,
    @SerializedName("body")
    val body: List<Translation>
):Parcelable
