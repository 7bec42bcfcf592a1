/*
 * Maps integer ids to payment categories, and fromId falls back to UNKNOWN for any unmatched id.
 */
package com.weldavik.app.model.enums

enum class PaymentCategory(val id: Int) {
    DIGITAL(0),
    ELECTRONIC(1),
    MOBILE(2),
    OCTOPUS(3),
    UNKNOWN(-1);

    companion object {
        fun fromId(id: Int) = PaymentCategory.values().find { it.id == id } ?: UNKNOWN
    }
}
