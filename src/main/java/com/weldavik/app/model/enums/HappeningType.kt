/*
 * Enumerates happening categories, each tied to the string used for it in data.
 */
package com.weldavik.app.model.enums

import androidx.annotation.Keep

@Keep
enum class HappeningType(val value: String) {
    ALL("all"),
    MEMBER_EXCLUSIVE("member-exclusive"),
    TENANT_NEWS("tenant"),
    MALL_EVENTS("event"),
    DINING_PROMOTIONS("dining"),
    PARKING_PROMOTIONS("parking"),

    NONE("unknown");

    companion object {
        /**
         * Null or unmatched input, such as "sale", yields NONE rather than throwing.
         */
        fun fromValue(value: String?) = values().firstOrNull { it.value == value } ?: NONE
    }

}
