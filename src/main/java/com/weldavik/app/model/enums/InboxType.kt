/*
 * Maps inbox message type strings to constants, grouped by transaction, referral, badge, parking
 * and promotion. Lookup is an exact string match, and anything else returns UNKNOWN. The parameter
 * is non-null, so a nullable source must be handled before calling.
 */
package com.weldavik.app.model.enums

enum class InboxType(val value: String) {
    REWARDS_EXPIRY("rewards_expiry"),
    POINT_EXPIRY("points_expiry"),
    PROFILE_UPDATED("profile_updated"),
    /**
     * Its string carries a parking prefix, though the constant name does not.
     */
    MEMBERSHIP_SUSPEND("parking_suspend_membership"),

    // Transaction
    RECEIPT_APPROVED_1("receipt_approved"),
    /**
     * Each campaign variant is a separate constant, so code that handles receipt approval has to
     * match all three.
     */
    RECEIPT_APPROVED_2("receipt_approved_campaign_1"),
    RECEIPT_APPROVED_3("receipt_approved_campaign_2"),
    RECEIPT_REJECTED("receipt_rejected"),
    RECEIPT_TRANSACTION_BONUS_POINT("transaction_campaign_bonus_points"),

    // Referral
    REFERRER_POINT("friend_referral_referrer_point"),
    REFERRER_GIFT("friend_referral_referrer_gift"),
    REFEREE_POINT("friend_referral_referee_point"),
    REFEREE_GIFT("friend_referral_referee_gift"),

    REFERRAL_CODE_POINT("referral_code_point"),
    REFERRAL_CODE_GIFT("referral_code_gift"),

    // Badges
    BADGES_GIFT("badges_gift"),
    BADGES_POINT("badges_point"),

    // Parking Journey
    PARKING_VERIFY("parking_verify_card"),
    PARKING_ACTIVATE("parking_touchless_activation"),
    PARKING_ENTRY("parking_entry"),
    PARKING_EXIT("parking_exit"),
    PARKING_SUSPEND_OVERDUE("parking_suspend_overdue"),
    PARKING_OVERDUE("parking_overdue"),
    PARKING_REMOVE_AUTOPAY("parking_remove_autopay_methods"),

   // Promotion
   PROMOTION("promotion"),

    UNKNOWN("unknown");

    companion object {
        fun fromString(value: String): InboxType {
            return values().firstOrNull { it.value == value } ?: UNKNOWN
        }
    }
}
