/*
 * Offer kinds; in JSON, SPECIAL_OFFER appears as "SPECIAL" and REGULAR as "REGULAR".
 */
package app.model.status

import com.fasterxml.jackson.annotation.JsonProperty

enum class OfferType {
    @JsonProperty("SPECIAL")
    SPECIAL_OFFER,
    @JsonProperty("REGULAR")
    REGULAR
}
