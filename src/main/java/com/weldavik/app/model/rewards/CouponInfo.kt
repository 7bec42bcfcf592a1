/*
 * Coupon data mapped from JSON by Gson and parcelable between Android components.
 */
package com.weldavik.app.model.rewards

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.weldavik.app.model.enums.rewards.CouponStatus
import kotlinx.parcelize.Parcelize

/**
 * PENDING applies only when Kotlin code omits status; the nullable type allows JSON that lacks it.
 */
@Parcelize
data class CouponInfo(
    @SerializedName("timer") val expireInSec: Long,
    @SerializedName("code") val qrCode: String,
    @SerializedName("status") val status: CouponStatus? = CouponStatus.PENDING,
    @SerializedName("fulfill_id") val refId: Int
) : Parcelable
