/*
 * Gson request body that pairs a car id with an e-wallet token id.
 */
package com.weldavik.app.model.parking

import com.google.gson.annotations.SerializedName

data class UpdateCarPaymentParams(
    @SerializedName("car_id") val carId: Int,
    @SerializedName("user_ewallet_token_id") val walletId: Int,
)
