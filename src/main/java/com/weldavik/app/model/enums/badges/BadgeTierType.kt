/*
 * Lists badge tier kinds mapped by Gson, where the JSON string "location_checkin" becomes
 * LOCATION, whose name differs from that string.
 */
package com.weldavik.app.model.enums.badges

import com.google.gson.annotations.SerializedName

enum class BadgeTierType {
    @SerializedName(value = "amount")
    AMOUNT,

    @SerializedName(value = "count")
    COUNT,

    @SerializedName(value = "referral")
    REFERRAL,

    @SerializedName(value = "location_checkin")
    LOCATION
}
