/*
 * Holds one wallet history entry as Gson parses it, with every field nullable so that missing JSON
 * keys leave nulls.
 */
package com.weldavik.app.model.wallet

import android.os.Parcelable
import com.tormera.api_utils.model.Translation
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * Parcelize builds the Parcelable code from these constructor properties, so startTime survives a
 * Bundle alongside the parsed fields.
 */
@Parcelize
data class PaymentRecord(
    @SerializedName("info")
    val type: List<Translation>? = null,

    @SerializedName("title")
    val name: List<Translation>? = null,

    @SerializedName("content")
    val content: List<Translation>? = null,

    @SerializedName("amount")
    val amount: Double? = null,

    @SerializedName("created_at")
    val date: Date? = null,

    @SerializedName("extra")
    val extra: RecordExtra? = null,

    // A parking record's entry time, taken from extra.parking by SharedWalletViewModel.
    val startTime: Date? = null

) : Parcelable
