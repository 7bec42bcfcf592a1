/*
 * Gson request body holding three car toggles under the JSON keys touchless, auto_pay and
 * auto_coupon.
 */
package com.weldavik.app.model.parking

import com.google.gson.annotations.SerializedName

data class UpdateCarSettingsParams(
    @SerializedName("touchless") val touchlessParking: Boolean,
    @SerializedName("auto_pay") val autoPayment: Boolean,
    @SerializedName("auto_coupon") val autoCoupon: Boolean,
)
