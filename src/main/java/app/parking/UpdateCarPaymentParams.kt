/*
 * Pairs a car id with a wallet token id for JSON serialisation.
 */
package app.parking

import com.fasterxml.jackson.annotation.JsonProperty

data class UpdateCarPaymentParams(
  @JsonProperty("car_id") val carId: Int,
  @JsonProperty("user_ewallet_token_id") val walletId: Int
)
