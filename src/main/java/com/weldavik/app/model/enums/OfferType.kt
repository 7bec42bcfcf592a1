package com.weldavik.app.model.enums

enum class OfferType(val value: String) {
    REGULAR("REGULAR"),
    SPECIAL("REGULAR"),
    UNKNOWN("UNKNOWN");

    companion object {
        fun fromString(value: String?): OfferType {
            // A null or unmatched string gives UNKNOWN, so callers never receive null.
            return values().find { it.value == value } ?: UNKNOWN
        }
    }
}
