/*
 * Lists the badge sort options, each holding the sort string passed to getBadgesList. fromInt maps
 * a string back to its constant: "progress|desc" gives COMPLETE_HIGH, and an unmatched string
 * gives DEFAULT.
 */
package com.weldavik.app.view.badges.viewModel

enum class FilterState(val value: String) {
    DEFAULT(""),
    COMPLETE_HIGH("progress|desc"),
    COMPLETE_LOW("progress"),
    RELEASE_DATE_NEWEST("publish_start_date|desc"),
    RELEASE_DATE_OLDEST("publish_start_date"),
    EXPIRY_DATE_SOONEST("earn_end_date"),
    EXPIRY_DATE_LATEST("earn_end_date|desc"),
    REDEEM_DATE_NEWEST("redeem_end_date|desc"),
    REDEEM_DATE_OLDEST("redeem_end_date");

    companion object {
        fun fromInt(value: String) = values().firstOrNull { it.value == value } ?: DEFAULT
    }
}
