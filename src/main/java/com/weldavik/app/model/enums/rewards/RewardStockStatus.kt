/*
 * Reward stock levels for Gson; serialized names match the constant names exactly.
 */
package com.weldavik.app.model.enums.rewards

import com.google.gson.annotations.SerializedName

enum class RewardStockStatus {

    @SerializedName("ABUNDANCE") ABUNDANCE,
    @SerializedName("REACHED_ALLOWED_QUANTITY") REACHED_ALLOWED_QUANTITY,
    @SerializedName("OUT_OF_STOCK") OUT_OF_STOCK
}
