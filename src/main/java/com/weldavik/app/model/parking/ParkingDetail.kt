/*
 * Describes one parking session, filled by Gson from the JSON keys named in each @SerializedName
 * and passed between Android components as a Parcelable whose implementation Parcelize generates.
 */
package com.weldavik.app.model.parking

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.weldavik.app.model.rewards.Reward
import com.weldavik.app.model.wallet.PaymentMethod
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class ParkingDetail(
        @SerializedName("id") val id: Int,
        @SerializedName("plate_number") val licensePlate: String,
        @SerializedName("entry_at") val driveInTime: Date,
        @SerializedName("exit_at") val exitAt: Date?,
        @SerializedName("cut_off_at") val exitCutOffTime: Date?,
        @SerializedName("paid_at") val checkoutTime: Date?,
        @SerializedName("payment_token_id") val tokenId: Int?,
        @SerializedName("redemption_info") val coupons: List<Reward>?,
        @SerializedName("amount") val amount: Double,
        @SerializedName("payment_info") val payment: PaymentMethod?,
        val suspended: Boolean = false
) : Parcelable
