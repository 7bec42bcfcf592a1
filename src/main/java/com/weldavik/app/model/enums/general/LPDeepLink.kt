package com.weldavik.app.model.enums.general

/**
 * value is the deep-link string. fromString matches it exactly and case-sensitively, so keep each
 * value unique because the first match wins.
 */
enum class LPDeepLink(val value: String) {
    HOME("home"),

    REDEMPTION_LIST("redemption-list"),

    /**
     * this is used to determine which page this pop up should be shown
     * The popup occurs when the user click on "REDEEM" button
     */
    REWARD_LIST("gift-list"),

    /**
     * this is used for deep link to reward list page and select bonus point tab
     */
    REWARDS_BONUS_POINTS("gift-bonus-points"),

    /**
     * this is used for deep link to reward list page and select special offer tab
     */
    REWARDS_SPECIAL_OFFERS("gift-special-offers"),
    SHOPPING_LIST("shopping-list"),
    DINING_LIST("dining-list"),
    HAPPENING_LIST("happening-list"),
    PARKING_LIST("parking-list"),
    CAR_LIST("car-list"),

    /**
     * this is used for deep link to badges list page and select missions tab
     */
    BADGES_LIST("missions-list"),

    /**
     * this is used for deep link to badges list page and select completed missions tab
     */
    BADGES_COMPLETED("missions-completed"),

    /**
     * this is used to trigger Receipt button
     */
    RECEIPT("upload-receipt"),

    /**
     * this is used to trigger Referral button
     */
    REFERRAL("referral"),

    /**
     * this is used to determine which page this pop up should be shown
     * The popup occurs when the user click on "Badges" button
     */
    BADGES("missions"),

    INBOX("inbox"),

    /**
     * "gifts" opens the reward item, unlike REWARD_LIST, whose value is "gift-list".
     */
    REWARD("gifts"),

    /**
     * ########### For screen where we don't show the popup ###########
     *
     * "promotion-tenant-store" show the tenant store
     * "promotion-dining-store" show the dining store
     * "dining" this will render dining list page
     * "shopping" this will render shopping list page
     */

    PROMOTION_TENANT_STORE("promotion-tenant-store"),
    PROMOTION_DINING_STORE("promotion-dining-store"),

    /**
     * this is used to determine which page this pop up should be shown
     * The popup occurs when the user click on "Happenings" button
     * This will render Happening tab and Special Offer when promotion-type = special-offer is encountered
     */
    HAPPENINGS("promotion"),

    /**
     * This is used to render the store specifically in stores list page
     */
    STORE("store"),
    DINING("dining"),
    SHOPPING("shopping"),
    IN_CAR_PARKING("in-car-parking"),

    /**
     * UNKNOWN is the fallback, and its own string "unknown" also maps here.
     */
    UNKNOWN("unknown");

    companion object {
        /**
         * Null, empty or unrecognised input returns UNKNOWN rather than throwing.
         */
        fun fromString(value: String?): LPDeepLink {
            return values().firstOrNull { it.value == value } ?: UNKNOWN
        }
    }

}
