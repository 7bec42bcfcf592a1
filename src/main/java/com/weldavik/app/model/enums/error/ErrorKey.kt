/*
 * Maps error code strings to ErrorKey constants, grouped by app area, and turns an incoming string
 * back into a constant through fromString, which returns NONE when nothing matches.
 */
package com.weldavik.app.model.enums.error

enum class ErrorKey (val value: String) {
    /* Pre-Login Error */
    ACCOUNT_DEACTIVATED("account_is_locked_a_while"),
    ACCOUNT_LOCKED("account_is_locked"),
    FACEBOOK_ACCOUNT_NOT_FOUND("facebook_account_not_found"),
    WECHAT_ACCOUNT_NOT_FOUND("wechat_account_not_found"),
    DUPLICATED_EMAIL("email_already_exist"),
    MEMBER_NOT_EXIST("member_not_found"),
    CLIX_PLEASE_LOGIN_AGAIN("please_login_again"),
    CLIX_TOKEN_ERROR("token_error"),
    FACEBOOK_LOGIN_CANCEL("facebook_login_cancel"),
    WECHAT_LOGIN_CANCEL("wechat_login_cancel"),

    /* Digital Receipt Error */
    RECEIPT_ALREADY_SUBMITTED("receipt_already_submitted"),
    RECEIPT_ALREADY_USED("receipt_already_used"),

    /* Reward Redemption Error */
    REWARD_NOT_FOUND("gift_not_found"),
    REDEEM_GENERAL_ERROR("add_gift_general_error"),
    REDEEM_REMAINING_INVENTORY("gift_remaining_inventory"),
    REDEEM_OUT_OF_STOCK("gift_out_of_stock"),
    REDEEM_NOT_ENOUGH_STOCK("gift_quantity_not_enough"),
    REDEEM_LARGER_THAN_LIMIT("quantity_larger_than_limit"),
    REDEEM_EXPIRED("coupon_code_not_match"),
    REDEEM_AUTH_PASSWORD_INCORRECT("password_incorrect"),

    /* Gift Redemption Error */
    REDEMPTION_NOT_FOUND("redemption_not_found"),
    REDEMPTION_FULFILL_EXPIRED("redemption_expired"),
    REDEMPTION_FULFILL_ALREADY("redemption_fulfilled_already"),

    /* Account Error */
    SAME_AS_CURRENT_PASSWORD("new_password_same_as_old_password"),
    CURRENT_PASSWORD_INCORRECT("current_password_incorrect"),
    FACEBOOK_ID_ALREADY_EXIST("facebook_id_already_used"),
    WECHAT_ID_ALREADY_EXIST("wechat_id_already_used"),
    APPLE_ID_ALREADY_EXIST("apple_id_already_used"),
    GOOGLE_ID_ALREADY_EXIST("google_id_already_used"),

    /* Parking Error */
    PARKING_MONTHLY_PARKER_EXCEPTION("MONTHLY_PARKER"),
    PARKING_CARD_REGISTERED_EXCEPTION("CARD_ALREADY_REGISTERED"),
    PARKING_RESERVE_COUPON_EXCEPTION("COUPON_NOT_AVAILABLE_EXCEPTION"),

    NONE("none");

    companion object {
        /**
         * Scans values() in declaration order and returns the first constant whose value equals
         * the input exactly; for example "gift_out_of_stock" gives REDEEM_OUT_OF_STOCK, while ""
         * or an unlisted code gives NONE, the same result as the literal "none".
         */
        fun fromString(value: String): ErrorKey {
            return values().firstOrNull { it.value == value } ?: NONE
        }
    }
}
