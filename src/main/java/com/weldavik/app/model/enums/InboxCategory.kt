/*
 * Maps inbox category strings: only "promotions" (plural) gives PROMOTION, and everything else,
 * including null, gives PERSONAL.
 */
package com.weldavik.app.model.enums

enum class InboxCategory(val value: String) {
    PROMOTION("promotions"),
    PERSONAL("personal");

    companion object {
        fun fromString(value: String?): InboxCategory {
            return values().firstOrNull { it.value == value } ?: PERSONAL
        }
    }
}
