/*
 * Three boolean car settings, serialised under the JSON keys touchless, auto_pay and auto_coupon.
 */
package app.parking

import com.fasterxml.jackson.annotation.JsonProperty

data class UpdateCarSettingsParams(
  @JsonProperty("touchless") val touchlessParking: Boolean,
  @JsonProperty("auto_pay") val autoPayment: Boolean,
  @JsonProperty("auto_coupon") val autoCoupon: Boolean
)
