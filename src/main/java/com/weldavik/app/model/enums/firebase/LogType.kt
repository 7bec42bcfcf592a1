/*
 * Defines one constant per tracked screen view and per user action, each carrying in value the
 * lowercase string recorded for it. Entries under the VIEW marker use a VIEW_ prefix, and those
 * under EVENT mostly use an EVENT_ prefix. Unlike ErrorKey and InputFieldKey, there is no reverse
 * lookup, so the enum only goes from constant to string. Six strings appear twice, once for a view
 * and once for an event, which stays unambiguous only while nothing maps a string back to a
 * constant.
 */
package com.weldavik.app.model.enums.firebase

enum class LogType (val value: String) {
    /* VIEW */

    /* Pre-Login View */
    VIEW_PRELOGIN_SPLASH("prelogin_splash"),
    VIEW_PRELOGIN_SELECT_LANGUAGE("prelogin_select_language"),
    VIEW_PRELOGIN_AUTH("prelogin_auth"),

    /* Authentication View */
    VIEW_LOGIN("login"),
    VIEW_REGISTER("register"),
    VIEW_REGISTER_MIGRATE_FACEBOOK("register_migrate_facebook"),
    VIEW_REGISTER_MIGRATE_WECHAT("register_migrate_wechat"),
    VIEW_REGISTER_MIGRATE_ENTER_PASSWORD("register_migrate_enter_password"),
    VIEW_REGISTER_FORM("register_form"),
    VIEW_REGISTER_OTP("register_otp"),
    VIEW_REGISTER_COMPLETED("register_completed"),
    /**
     * Each additional-questions state has its own string, so completed, skipped, edit and
     * unanswered screens are told apart by value alone;
     * "additional_questions_completed_unanswered" is the longest value here at 41 characters.
     */
    VIEW_ADDITIONAL_QUESTIONS("additional_questions"),
    VIEW_ADDITIONAL_QUESTIONS_COMPLETED("additional_questions_completed"),
    VIEW_ADDITIONAL_QUESTIONS_SKIPPED("additional_questions_skipped"),
    VIEW_ADDITIONAL_QUESTIONS_EDIT("additional_questions_edit"),
    VIEW_ADDITIONAL_QUESTIONS_UNANSWERED("additional_questions_unanswered"),
    VIEW_ADDITIONAL_QUESTIONS_COMPLETED_UNANSWERED("additional_questions_completed_unanswered"),
    VIEW_FORGOT_PASSWORD("forgot_password"),
    VIEW_FORGOT_PASSWORD_OTP("forgot_password_otp"),
    VIEW_FORGOT_PASSWORD_SET_PASSWORD("forgot_password_set_password"),

    /* Home View */
    VIEW_HOME("home"),
    VIEW_HOME_BONUS_POINT_RECORD("home_bonus_point_record"),
    VIEW_HOME_MY_QR_CODE("home_my_qr_code"),
    VIEW_HOME_POPUP_ADS("home_popup_ads"),

    /* Digital Receipt */
    VIEW_DIGITAL_RECEIPT_IMPORTANT_NOTES("digital_receipt_important_notes"),
    VIEW_DIGITAL_RECEIPT_GUIDELINES("digital_receipt_guidelines"),
    VIEW_DIGITAL_RECEIPT_FORM("digital_receipt_form"),
    VIEW_DIGITAL_RECEIPT_SHOP("digital_receipt_shop"),
    VIEW_DIGITAL_RECEIPT_HISTORY("digital_receipt_history"),
    VIEW_DIGITAL_RECEIPT_SCAN("digital_receipt_scan"),
    VIEW_DIGITAL_RECEIPT_PREVIEW("digital_receipt_preview"),
    VIEW_DIGITAL_RECEIPT_INFO_GUIDELINES("digital_receipt_info_guidelines"),
    VIEW_DIGITAL_RECEIPT_INFO_IMPORTANT_NOTES("digital_receipt_info_important_notes"),
    VIEW_DIGITAL_RECEIPT_INFO_TERMS("digital_receipt_info_terms"),
    VIEW_DIGITAL_RECEIPT_SAMPLE("digital_receipt_sample"),

    /* Privilege */
    VIEW_PRIVILEGE_REWARDS("privilege_rewards"),
    VIEW_PRIVILEGE_REWARDS_FILTER("privilege_rewards_filter"),
    VIEW_PRIVILEGE_SPECIAL_OFFER("privilege_special_offer"),
    VIEW_PRIVILEGE_SPECIAL_OFFER_FILTER("privilege_special_offer_filter"),
    VIEW_PRIVILEGE_DETAIL("privilege_detail"),

    /* Gift Box */
    VIEW_GIFT_BOX_AVAILABLE("gift_box_available"),
    VIEW_GIFT_BOX_USED("gift_box_used"),
    VIEW_GIFT_BOX_EXPIRED("gift_box_expired"),
    VIEW_GIFT_BOX_DETAIL("gift_box_detail"),
    VIEW_GIFT_BOX_DETAIL_FULFILL("gift_box_detail_fulfill"),

    /* Inbox */
    VIEW_INBOX_PROMOTIONS("inbox_promotions"),
    VIEW_INBOX_DETAIL("inbox_detail"),
    VIEW_INBOX_PERSONAL("inbox_personal"),
    VIEW_INBOX_PERSONAL_REWARDS("inbox_personal_rewards"),

    /* Happenings */
    VIEW_HAPPENINGS_ALL("happenings_all"),
    /**
     * These three share their strings with EVENT_HAPPENINGS_SPECIAL_PICKS,
     * EVENT_HAPPENINGS_PROMOTIONS and EVENT_HAPPENINGS_FOODIE, so a recorded string alone does not
     * say whether a screen or an action was logged.
     */
    VIEW_HAPPENINGS_SPECIAL_PICKS("happenings_special_picks"),
    VIEW_HAPPENINGS_PROMOTIONS("happenings_promotions"),
    VIEW_HAPPENINGS_FOODIE("happenings_foodie"),
    VIEW_HAPPENINGS_DETAIL("happenings_detail"),

    /* Store */
    VIEW_STORE_SHOPPING("store_shopping"),
    VIEW_STORE_SHOPPING_FILTER("store_shopping_filter"),
    VIEW_STORE_DINING("store_dining"),
    VIEW_STORE_DINING_FILTER("store_dining_filter"),
    VIEW_STORE_DETAIL("store_detail"),

    /* Parking */
    VIEW_PARKING_LIST("parking_list"),
    VIEW_PARKING_FREE_PARKING("parking_free_parking"),
    VIEW_PARKING_PARKING_FEES("parking_parking_fees"),
    VIEW_PARKING_EV_CHARGING_STATION("parking_ev_charging_station"),
    VIEW_PARKING_HISTORY("parking_history"),
    VIEW_PARKING_CAR_REGISTER_FORM("parking_car_register_form"),
    VIEW_PARKING_CAR_REGISTER_PAYMENT_SETTINGS("parking_car_register_payment_settings"),
    VIEW_PARKING_CAR_REGISTER_PARKING_SETTINGS("parking_car_register_parking_settings"),
    VIEW_PARKING_CAR_REGISTER_SUCCESS("parking_car_register_success"),
    VIEW_PARKING_CAR_LIST("parking_car_list"),
    VIEW_PARKING_CAR_DETAIL("parking_car_detail"),
    VIEW_PARKING_CAR_PAYMENT_SETTINGS("parking_car_payment_settings"),
    VIEW_PARKING_CAR_PARKING_SETTINGS("parking_car_parking_settings"),
    VIEW_PARKING_CAR_PAYMENT_SELECT("parking_car_payment_select"),
    VIEW_PARKING_REWARDS("parking_rewards"),
    VIEW_PARKING_SPECIAL_OFFER("parking_special_offer"),
    VIEW_PARKING_COUPON("parking_coupon"),
    VIEW_PARKING_COUPON_DETAIL("parking_coupon_detail"),
    VIEW_PARKING_COUPON_SELECT_CAR("parking_coupon_select_car"),
    VIEW_PARKING_CAR_CHECKOUT_PAYMENT_SELECT("parking_car_checkout_payment_select"),

    /* My Profile */
    VIEW_MY_PROFILE("my_profile"),
    VIEW_MY_PROFILE_UPDATE_NAME("my_profile_update_name"),
    VIEW_MY_PROFILE_UPDATE_EMAIL("my_profile_update_email"),
    VIEW_MY_PROFILE_UPDATE_PASSWORD("my_profile_update_password"),

    /* General */
    VIEW_GENERAL_SETTINGS("general_settings"),
    VIEW_GENERAL_TERMS_AND_CONDITIONS("general_terms_and_conditions"),
    VIEW_GENERAL_DISCLAIMER("general_disclaimer"),
    VIEW_GENERAL_PRIVACY_POLICY("general_privacy_policy"),
    VIEW_GENERAL_QUEUE("general_queue"),
    VIEW_GENERAL_QUEUE_STAFF_PASSCODE("general_queue_staff_passcode"),
    VIEW_GENERAL_MAINTENANCE("general_maintenance"),
    VIEW_GENERAL_FORCE_UPDATE("general_force_update"),
    VIEW_GENERAL_FLOOR_PLAN("general_floor_plan"),
    /**
     * Shares "general_announcement" with EVENT_GENERAL_ANNOUNCEMENT.
     */
    VIEW_GENERAL_ANNOUNCEMENT("general_announcement"),

    /* Missions */
    VIEW_BADGES_IN_PROGRESS("missions_in_progress"),
    VIEW_BADGES_COMPLETED("missions_completed"),
    VIEW_BADGES_DETAIL("missions_detail"),
    VIEW_BADGES_ACTIVITIES("missions_activities"),
    VIEW_BADGES_LOCATION("missions_location"),
    VIEW_BADGES_LOCATION_CHECK_IN("missions_location_check_in"),

    /* Referral */
    VIEW_REFERRAL_REFERRER_TERMS("referral_referrer_terms"),
    VIEW_REFERRAL_REFEREE_TERMS("referral_referee_terms"),

    /**
     * These entries have no group marker; VIEW_WALLET_TRANSACTION_RECORD gives
     * "wallet_payment_record" and VIEW_PAYMENT_ADD gives "wallet_add", so their strings differ
     * from their names.
     */
    VIEW_WALLET("wallet"),
    VIEW_WALLET_TRANSACTION_RECORD("wallet_payment_record"),
    VIEW_PAYMENT_ADD("wallet_add"),
    VIEW_PAYMENT_SELECT("payment_select"),
    VIEW_PAYMENT_AUTH("payment_auth"),

    /* EVENT */

    EVENT_HAPPENINGS_SPECIAL_PICKS("happenings_special_picks"),
    EVENT_HAPPENINGS_PROMOTIONS("happenings_promotions"),
    EVENT_HAPPENINGS_FOODIE("happenings_foodie"),

    EVENT_PRIVILEGE_BONUS_POINTS("privilege_bonus_points"),
    EVENT_PRIVILEGE_SPECIAL_OFFERS("privilege_special_offers"),
    EVENT_PRIVILEGE_BONUS_POINTS_REDEEM_ATTEMPT("privilege_bonus_points_redeem_attempt"),
    EVENT_PRIVILEGE_SPECIAL_OFFERS_REDEEM_ATTEMPT("privilege_special_offers_redeem_attempt"),

    EVENT_INBOX("inbox"),
    /**
     * MEMBERSHIP_SUSPEND has no EVENT_ prefix although it sits among the events, so any code that
     * filters constants by that name prefix would skip it.
     */
    MEMBERSHIP_SUSPEND("membership_suspend"),
    EVENT_INBOX_PROFILE_UPDATED("inbox_profile_updated"),
    EVENT_INBOX_RECEIPT_APPROVED("inbox_receipt_approved"),
    EVENT_INBOX_RECEIPT_REJECTED("inbox_receipt_rejected"),
    EVENT_INBOX_GIFT_EXPIRY("inbox_gift_expiry"),
    EVENT_INBOX_POINT_EXPIRY("inbox_point_expiry"),
    EVENT_INBOX_RECEIPT_APPROVED_CAMPAIGN_ONE("inbox_receipt_approved_campaign_one"),
    EVENT_INBOX_RECEIPT_APPROVED_CAMPAIGN_TWO("inbox_receipt_approved_campaign_two"),
    EVENT_INBOX_RECEIPT_TRANSACTION_BONUS_POINT("inbox_receipt_transaction_bonus_point"),
    EVENT_INBOX_REFERRER_POINT("inbox_referrer_point"),
    EVENT_INBOX_REFERRER_GIFT("inbox_referrer_gift"),
    EVENT_INBOX_REFEREE_POINT("inbox_referee_point"),
    EVENT_INBOX_REFEREE_GIFT("inbox_referee_gift"),
    EVENT_INBOX_REFERRAL_CODE_POINT("inbox_referral_code_point"),
    EVENT_INBOX_REFERRAL_CODE_GIFT("inbox_referral_code_gift"),
    EVENT_INBOX_BADGES_POINT("inbox_missions_point"),
    EVENT_INBOX_BADGES_GIFT("inbox_missions_gift"),
    /**
     * The verify and activate events give "inbox_parking_verify_card" and
     * "inbox_touchless_activation", which do not match their constant names word for word.
     */
    EVENT_INBOX_PARKING_VERIFY("inbox_parking_verify_card"),
    EVENT_INBOX_PARKING_ACTIVATE("inbox_touchless_activation"),
    EVENT_INBOX_PARKING_ENTRY("inbox_parking_entry"),
    EVENT_INBOX_PARKING_EXIT("inbox_parking_exit"),
    EVENT_INBOX_PARKING_SUSPEND_OVERDUE("inbox_parking_suspend_overdue"),
    EVENT_INBOX_PARKING_OVERDUE("inbox_parking_overdue"),
    EVENT_INBOX_PARKING_REMOVE_AUTOPAY("inbox_parking_remove_autopay"),

    /**
     * Bottom navigation and side menu each have one general constant plus one per destination; the
     * BADGES destinations give "missions" strings like the other BADGES entries.
     */
    EVENT_GENERAL_BOTTOM_NAVIGATION("general_bottom_navigation"),
    EVENT_GENERAL_BOTTOM_NAVIGATION_SHOP("general_bottom_navigation_shop"),
    EVENT_GENERAL_BOTTOM_NAVIGATION_DINE("general_bottom_navigation_dine"),
    EVENT_GENERAL_BOTTOM_NAVIGATION_RECEIPT("general_bottom_navigation_receipt"),
    EVENT_GENERAL_BOTTOM_NAVIGATION_PRIVILEGE("general_bottom_navigation_privilege"),
    EVENT_GENERAL_BOTTOM_NAVIGATION_BADGES("general_bottom_navigation_missions"),
    EVENT_GENERAL_BOTTOM_NAVIGATION_PARKING("general_bottom_navigation_parking"),
    EVENT_GENERAL_SIDE_MENU("general_side_menu"),
    EVENT_GENERAL_SIDE_MENU_HAPPENINGS("general_side_menu_happenings"),
    EVENT_GENERAL_SIDE_MENU_SHOP("general_side_menu_shop"),
    EVENT_GENERAL_SIDE_MENU_DINE("general_side_menu_dine"),
    EVENT_GENERAL_SIDE_MENU_BADGES("general_side_menu_missions"),
    EVENT_GENERAL_SIDE_MENU_PARKING("general_side_menu_parking"),
    EVENT_GENERAL_SIDE_MENU_MY_ACCOUNT("general_side_menu_my_account"),
    EVENT_GENERAL_SIDE_MENU_SETTINGS("general_side_menu_settings"),
    EVENT_GENERAL_SIDE_MENU_LOGIN("general_side_menu_login"),
    EVENT_GENERAL_SIDE_MENU_FACEBOOK("general_side_menu_facebook"),
    EVENT_GENERAL_SIDE_MENU_IG("general_side_menu_ig"),
    EVENT_GENERAL_SIDE_MENU_WECHAT("general_side_menu_wechat"),
    EVENT_GENERAL_SIDE_MENU_WEIBO("general_side_menu_weibo"),
    EVENT_GENERAL_SIDE_MENU_WALLET("general_side_menu_wallet"),
    EVENT_STORE_SHOP("store_shop"),
    EVENT_STORE_DINE("store_dine"),

    EVENT_GENERAL_POPUP_ADS("general_popup_ads"),
    EVENT_GENERAL_ANNOUNCEMENT("general_announcement"),

    /**
     * These repeat the strings of VIEW_BADGES_IN_PROGRESS and VIEW_BADGES_COMPLETED, so the view
     * and the event cannot be told apart by string.
     */
    EVENT_BADGES_IN_PROGRESS("missions_in_progress"),
    EVENT_BADGES_COMPLETED("missions_completed"),

    EVENT_REFERRAL_COPY_CODE("referral_copy_code"),
    EVENT_REFERRAL_SHARE_CODE("referral_share_code"),

    EVENT_PARKING_CHECKOUT("parking_checkout"),
    EVENT_PARKING_CHECKOUT_REFRESH("parking_checkout_refresh"),
    EVENT_PARKING_ADD_CAR("parking_add_car"),
    EVENT_PARKING_REMOVE_CAR("parking_remove_car"),
    EVENT_PARKING_REMOVE_COUPON("parking_remove_coupon"),

    EVENT_PARKING_CHECK_REWARDS("parking_check_rewards"),
    EVENT_PARKING_USE_COUPON("parking_use_coupon"),
    EVENT_PARKING_CHECK_COUPONS("parking_check_coupons"),

    /**
     * NONE uses "none", the same fallback string as ErrorKey and InputFieldKey, but no code in
     * this enum returns it as a fallback.
     */
    NONE("none")
}
