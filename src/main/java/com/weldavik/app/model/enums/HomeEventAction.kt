/*
 * Maps home event action strings: "back_to_app" gives DISMISS, "back_to_landing" gives RESET, and
 * null or unmatched values give NONE.
 */
package com.weldavik.app.model.enums

enum class HomeEventAction(val value: String) {
    DISMISS("back_to_app"),
    RESET("back_to_landing"),
    NONE("none");

    companion object {
        fun fromString(value: String?): HomeEventAction {
            return values().firstOrNull { it.value == value } ?: NONE
        }
    }
}
