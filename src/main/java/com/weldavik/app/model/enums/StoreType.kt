/*
 * Maps store and promotion type strings to their enum constants.
 */
package com.weldavik.app.model.enums

import androidx.annotation.Keep

@Keep
enum class StoreType(val value: String) {
    DINING("store_dining"),
    SHOPPING("store_shopping"),
    PROMOTION_DINING("dining"),
    PROMOTION_SHOPPING("tenant"),
    STORE("store");

    companion object {
        /**
         * Unmatched input returns null rather than a default constant, so callers must handle that
         * case.
         */
        fun fromValue(value: String) = values().firstOrNull { it.value == value }
    }
}
