/*
 * Parses store tag strings case-sensitively, so null or unmatched values such as "new_store" yield
 * UNKNOWN.
 */
package com.weldavik.app.model.enums

enum class StoreTag(val value: String){
    COMING_SOON("COMING_SOON"),
    NEW_STORE("NEW_STORE"),
    UNKNOWN("unknown");

    companion object {
        fun fromString(value: String?) = StoreTag.values().find { it.value == value } ?: UNKNOWN
    }
}
