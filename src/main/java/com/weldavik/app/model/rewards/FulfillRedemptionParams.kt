/*
 * Pairs a redemption number with a store id, both strings, under snake_case JSON keys, and is
 * parcelable.
 */
package com.weldavik.app.model.rewards

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class FulfillRedemptionParams(
    @SerializedName("redemption_number") val redemptionNumber: String,
    @SerializedName("store_id") val storeId: String
) : Parcelable
