/*
 * Parses badge display strings, and null or unmatched values, including "TIER" in uppercase, yield
 * NONE.
 */
package com.weldavik.app.model.enums.badges

enum class BadgeDisplayType(val value: String) {
    TIER("tier"), BADGE("badge"), NONE("none");

    companion object {
        fun fromString(value: String?) =
            BadgeDisplayType.values().find { it.value == value } ?: NONE
    }
}
