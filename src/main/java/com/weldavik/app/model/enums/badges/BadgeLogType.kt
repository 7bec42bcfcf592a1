/*
 * Parses badge log type strings by exact match, and null or unmatched input yields NONE.
 */
package com.weldavik.app.model.enums.badges

enum class BadgeLogType(val value: String) {
    REDEEM("redeem"), PROGRESS("progress"), NONE("none");

    companion object {
        fun fromString(value: String?) =
            BadgeLogType.values().find { it.value == value } ?: NONE
    }
}
