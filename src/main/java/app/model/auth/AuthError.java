/*
 * Lists error codes, each paired with the string it is matched against. AuthErrorKt.fromValue
 * returns the first constant whose string equals its input, and NONE when none does. The strings
 * mix lowercase snake case with uppercase parking codes, and matching is case-sensitive, so each
 * string must be spelled exactly like the input it should match.
 */
package app.model.auth;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AuthError {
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
    RECEIPT_ALREADY_SUBMITTED("receipt_already_submitted"),
    RECEIPT_ALREADY_USED("receipt_already_used"),
    REWARD_NOT_FOUND("gift_not_found"),
    REDEEM_GENERAL_ERROR("add_gift_general_error"),
    REDEEM_REMAINING_INVENTORY("gift_remaining_inventory"),
    REDEEM_OUT_OF_STOCK("gift_out_of_stock"),
    REDEEM_NOT_ENOUGH_STOCK("gift_quantity_not_enough"),
    REDEEM_LARGER_THAN_LIMIT("quantity_larger_than_limit"),
    /**
     * Lookup goes only by the string, so a constant's name and its string need not describe the
     * same thing, as with this coupon-code string.
     */
    REDEEM_EXPIRED("coupon_code_not_match"),
    REDEEM_AUTH_PASSWORD_INCORRECT("password_incorrect"),
    REDEEM_IN_PROGRESS("another_redemption_in_progress"),
    REDEMPTION_NOT_FOUND("redemption_not_found"),
    REDEMPTION_FULFILL_EXPIRED("redemption_expired"),
    REDEMPTION_FULFILL_ALREADY("redemption_fulfilled_already"),
    SAME_AS_CURRENT_PASSWORD("new_password_same_as_old_password"),
    CURRENT_PASSWORD_INCORRECT("current_password_incorrect"),
    FACEBOOK_ID_ALREADY_EXIST("facebook_id_already_used"),
    WECHAT_ID_ALREADY_EXIST("wechat_id_already_used"),
    APPLE_ID_ALREADY_EXIST("apple_id_already_used"),
    GOOGLE_ID_ALREADY_EXIST("google_id_already_used"),
    PARKING_MONTHLY_PARKER_EXCEPTION("MONTHLY_PARKER"),
    PARKING_CARD_REGISTERED_EXCEPTION("CARD_ALREADY_REGISTERED"),
    PARKING_RESERVE_COUPON_EXCEPTION("COUPON_NOT_AVAILABLE_EXCEPTION"),
    /**
     * Returned by fromValue for unknown or null input as well, so the string none and an unmatched
     * string give the same constant.
     */
    NONE("none");
    
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * An AuthErrorKt instance; fromValue is static, so it can also be called on the class
     * directly.
     */
    public static final AuthErrorKt Companion = new AuthErrorKt();
    /**
     * The exact string that fromValue compares its input against.
     */
    private final String value;

    private AuthError(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
