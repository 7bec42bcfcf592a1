/*
 * Maps home event button strings to constants; null or any unmatched string returns NONE.
 */
package com.weldavik.app.model.enums

enum class HomeEventButton(val value: String) {
    CLOSE("close"),
    BACK("back"),
    NONE("none");

    companion object {
        fun fromString(value: String?): HomeEventButton {
            return values().firstOrNull { it.value == value } ?: NONE
        }
    }
}
