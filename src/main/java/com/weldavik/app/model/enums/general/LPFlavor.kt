/*
 * Maps flavor names to constants; unmatched names, including different letter case, resolve to
 * PROD.
 */
package com.weldavik.app.model.enums.general

enum class LPFlavor(val value: String) {
    PROD("prod"),
    UAT("uat"),
    QA("qa"),
    DEV("dev");

    companion object {
        fun fromString(value: String): LPFlavor {
            return values().firstOrNull { it.value == value } ?: PROD
        }
    }
}
