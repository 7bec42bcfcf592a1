/*
 * Parcelable parking payload from JSON: entry and paid timestamps, plus optional redemption data
 * as a string-to-Int map and nested Translation lists.
 */
package com.weldavik.app.model.wallet

import android.os.Parcelable

import com.tormera.api_utils.model.Translation
import com.google.gson.annotations.SerializedName

import java.util.Date

import kotlinx.parcelize.Parcelize

@Parcelize
data class ParkingExtra (
    @SerializedName("entry_at") val startTime: Date,
    @SerializedName("paid_at") val endTime: Date,
    @SerializedName("redemption_info") val coupons: Map<String, Int>? = null,
    @SerializedName("redemption_content") val redemption: List<List<Translation>>? = null,
) : Parcelable
