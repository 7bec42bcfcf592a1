/*
 * Lists badge reward kinds that Gson maps from JSON strings, so "add_earn_quota" becomes
 * ADD_EARN_QUOTA.
 */
package com.weldavik.app.model.enums.badges

import com.google.gson.annotations.SerializedName

enum class BadgeRewardType {
    @SerializedName(value = "point")
    POINT,

    @SerializedName(value = "gift")
    GIFT,
    @SerializedName(value = "add_earn_quota")
    ADD_EARN_QUOTA,
    @SerializedName(value = "reward")
    REWARD
}
