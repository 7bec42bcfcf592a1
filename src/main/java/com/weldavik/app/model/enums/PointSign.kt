/*
 * Parses point sign strings, where PLUS matches "add", and anything unmatched yields UNKNOWN.
 */
package com.weldavik.app.model.enums

enum class PointSign(val value: String) {
    MINUS("minus"), PLUS("add"), UNKNOWN("unknown");

    companion object {
        fun fromString(value: String) =
            PointSign.values().find { it.value == value } ?: UNKNOWN
    }
}
