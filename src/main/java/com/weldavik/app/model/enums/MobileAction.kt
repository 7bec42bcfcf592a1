/*
 * Maps mobile action strings: "upload" gives GALLERY, "camera" gives CAMERA, and null or unmatched
 * values give NONE.
 */
package com.weldavik.app.model.enums

enum class MobileAction(val value: String) {
    CAMERA("camera"),
    GALLERY("upload"),
    NONE("none");

    companion object {
        fun fromString(value: String?): MobileAction {
            return MobileAction.values().find { it.value == value } ?: NONE
        }
    }
}
