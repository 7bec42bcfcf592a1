/*
 * Lists notification kinds, each keyed by a snake_case string. They fall into groups: reward and
 * point expiry, profile and membership changes, receipt review results, referral and referral-code
 * rewards, badge rewards, parking events and promotions, with UNKNOWN last.
 */
package app.enums;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum NotificationType {
    REWARDS_EXPIRY("rewards_expiry"),
    POINT_EXPIRY("points_expiry"),
    PROFILE_UPDATED("profile_updated"),
    /**
     * MEMBERSHIP_SUSPEND uses a parking-prefixed key, so by its string value it sits with the
     * parking group below.
     */
    MEMBERSHIP_SUSPEND("parking_suspend_membership"),
    /**
     * Receipt approval has three keys: the plain one and two campaign variants that differ only in
     * their numeric suffix.
     */
    RECEIPT_APPROVED_1("receipt_approved"),
    RECEIPT_APPROVED_2("receipt_approved_campaign_1"),
    RECEIPT_APPROVED_3("receipt_approved_campaign_2"),
    RECEIPT_REJECTED("receipt_rejected"),
    RECEIPT_TRANSACTION_BONUS_POINT("transaction_campaign_bonus_points"),
    REFERRER_POINT("friend_referral_referrer_point"),
    REFERRER_GIFT("friend_referral_referrer_gift"),
    REFEREE_POINT("friend_referral_referee_point"),
    REFEREE_GIFT("friend_referral_referee_gift"),
    REFERRAL_CODE_POINT("referral_code_point"),
    REFERRAL_CODE_GIFT("referral_code_gift"),
    BADGES_GIFT("badges_gift"),
    BADGES_POINT("badges_point"),
    PARKING_VERIFY("parking_verify_card"),
    PARKING_ACTIVATE("parking_touchless_activation"),
    PARKING_ENTRY("parking_entry"),
    PARKING_EXIT("parking_exit"),
    PARKING_SUSPEND_OVERDUE("parking_suspend_overdue"),
    PARKING_OVERDUE("parking_overdue"),
    PARKING_REMOVE_AUTOPAY("parking_remove_autopay_methods"),
    PROMOTION("promotion"),
    UNKNOWN("unknown");

    private final String value;

    public static final NotificationTypeCompanion Companion = new NotificationTypeCompanion();
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    NotificationType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
