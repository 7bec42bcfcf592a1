/*
 * Lists badge availability states that Gson maps from snake-case JSON strings, so "reach_max"
 * becomes REACH_MAX and "normal" becomes NORMAL.
 */
package com.weldavik.app.model.enums.badges

import com.google.gson.annotations.SerializedName

enum class BadgeStatus {
    @SerializedName(value = "coming_soon")
    COMING_SOON,

    @SerializedName(value = "out_of_stock")
    OUT_OF_STOCK,

    @SerializedName(value = "earn_ended")
    EARN_ENDED,

    @SerializedName(value = "reach_max")
    REACH_MAX,

    @SerializedName(value = "normal")
    NORMAL
}
