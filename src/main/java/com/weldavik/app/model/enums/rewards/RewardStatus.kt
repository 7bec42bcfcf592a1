/*
 * Reward states for Gson, each serialized under a name identical to its constant.
 */
package com.weldavik.app.model.enums.rewards

import com.google.gson.annotations.SerializedName

enum class RewardStatus {

    @SerializedName("AVAILABLE") AVAILABLE,
    @SerializedName("USED") USED,
    @SerializedName("EXPIRED") EXPIRED,
    @SerializedName("ALL") ALL
}
