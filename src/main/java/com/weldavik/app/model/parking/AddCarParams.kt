/*
 * Holds the details for adding a car: plate, verification type and number, and optional wallet and
 * feature settings, each mapped by Gson to its snake_case JSON key.
 */
package com.weldavik.app.model.parking

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddCarParams(
    @SerializedName("plate_number")
    val registrationPlate: String,
    @SerializedName("verification_type")
    val verificationType: Car.VerificationType,
    @SerializedName("verification_number")
    val verificationBinding: String,
    @SerializedName("user_ewallet_token_id")
    val ewalletTokenId: Int? = null,
    @SerializedName("touchless")
    val touchlessParking: Boolean? = false,
    @SerializedName("auto_pay")
    val autoPayment: Boolean? = false,
    @SerializedName("auto_coupon")
    val autoCoupon: Boolean? = false
) : Parcelable
