/*
 * Maps an exact, case-sensitive approval status string to a constant; any unmatched value becomes
 * PENDING.
 */
package com.weldavik.app.model.enums

enum class ApprovalStatus(val value: String) {
    APPROVED("approved"),
    PENDING("pending"),
    REJECTED("rejected");

    companion object {
        fun fromString(value: String): ApprovalStatus {
            return values().firstOrNull { it.value == value } ?: PENDING
        }
    }
}
