/*
 * Parses badge type strings such as "spending_store", and null or unmatched values yield NONE.
 */
package com.weldavik.app.model.enums.badges

enum class BadgeType(val value: String){
    SPENDING_STORE("spending_store"),STORE("store"),NONE("none");

    companion object {
        fun fromString(value: String?) = BadgeType.values().find { it.value == value } ?: NONE
    }
}
