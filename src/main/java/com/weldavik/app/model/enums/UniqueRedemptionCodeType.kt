/*
 * Parses redemption code format strings by exact match, and null or any unlisted format falls back
 * to OTHER.
 */
package com.weldavik.app.model.enums

enum class UniqueRedemptionCodeType(val value: String) {
    QR_CODE("QR_CODE"),
    BARCODE("BARCODE"),
    PROMOTE_CODE("PROMOTE_CODE"),
    OTHER("OTHER");

    companion object {
        fun fromString(value: String?) = UniqueRedemptionCodeType.values().find { it.value == value } ?: OTHER
    }
}
