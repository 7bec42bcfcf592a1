/*
 * Models three badge location row kinds; a sealed class lets a when over them be exhaustive.
 */
package com.weldavik.app.model.view

sealed class BadgeLocationItem {
    class ProgressItem(val enabled: Boolean = true): BadgeLocationItem()
    class CompletedItem(
        val headline: String,
        val body: String,
        val hasReward: Boolean = false): BadgeLocationItem()
    /**
     * onSelect defaults to null, so rows may have no selection action.
     */
    class LocationItem(
        val checked: Boolean = false,
        val name: String,
        val location: String,
        val onSelect: (() -> Unit)? = null
    ): BadgeLocationItem()
}
