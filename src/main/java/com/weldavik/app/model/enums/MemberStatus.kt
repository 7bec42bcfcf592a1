/*
 * Maps upper-case member status strings to constants. Matching is case-sensitive, so "activated"
 * or null gives UNKNOWN rather than an exception.
 */
package com.weldavik.app.model.enums

enum class MemberStatus(val value: String) {
    PENDING("PENDING"),
    FREEZE("FREEZE"),
    NON_ACTIVATED("NON_ACTIVATED"),
    ACTIVATED("ACTIVATED"),
    NON_REGISTERED("NON_REGISTERED"),
    UNKNOWN("UNKNOWN");

    companion object {
        fun fromString(value: String?): MemberStatus {
            return values().find { it.value == value } ?: UNKNOWN
        }
    }
}
