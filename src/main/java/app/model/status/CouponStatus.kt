/*
 * Coupon states that Jackson maps to and from JSON strings matching each constant name, ALL
 * included.
 */
package app.model.status

import com.fasterxml.jackson.annotation.JsonProperty

enum class CouponStatus {
    @JsonProperty("AVAILABLE")
    AVAILABLE,
    @JsonProperty("USED")
    USED,
    @JsonProperty("EXPIRED")
    EXPIRED,
    @JsonProperty("ALL")
    ALL,
}
