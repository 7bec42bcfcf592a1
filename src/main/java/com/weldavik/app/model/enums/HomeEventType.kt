/*
 * Maps home event type strings, such as "web_inapp" to WEB_IN_APP; null or unmatched values,
 * including case variants, return UNKNOWN.
 */
package com.weldavik.app.model.enums

enum class HomeEventType(val value: String) {
    PROFILE("profile"),
    WEB_FULL_PAGE("web_fullpage"),
    WEB_IN_APP("web_inapp"),
    DEEPLINK("deeplink"),
    UNKNOWN("unknown");

    companion object {
        fun fromString(value: String?): HomeEventType {
            return HomeEventType.values().find { it.value == value } ?: UNKNOWN
        }
    }
}
