/*
 * Holds one redemption code from JSON with its type, format string, code text, used flag and
 * expiry Date.
 */
package com.weldavik.app.model.rewards

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.weldavik.app.model.enums.UniqueRedemptionCodeType
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * No field is nullable or defaulted, so each value must be supplied when it is built in Kotlin.
 */
@Parcelize
data class UniqueRedemptionCode(
    @SerializedName("id")
    val id: Int,
    @SerializedName("type")
    val type: UniqueRedemptionCodeType,
    @SerializedName("format")
    val format: String,
    @SerializedName("code")
    val code: String,
    @SerializedName("used")
    val used: Boolean,
    @SerializedName("expire_at")
    val expireAt: Date,
) : Parcelable
