/*
 * Reward kinds for Gson; the wire name SPECIAL maps to SPECIAL_OFFER.
 */
package com.weldavik.app.model.enums.rewards

import com.google.gson.annotations.SerializedName

enum class RewardType {
    @SerializedName("SPECIAL")
    SPECIAL_OFFER,
    @SerializedName("REGULAR")
    REGULAR,
}
