/*
 * Coupon states as Gson reads them; the wire name processing maps to PENDING.
 */
package com.weldavik.app.model.enums.rewards

import com.google.gson.annotations.SerializedName

enum class CouponStatus {

    @SerializedName("processing") PENDING,
    @SerializedName("completed") COMPLETED,
    @SerializedName("failed") FAILED;
}
