/*
 * States that updateRewardState picks and publishes on stockStatus for the redeem button.
 */
package app.rewards2;

public enum RewardButtonState {
    LOGIN_REGISTER,
    OUT_OF_STOCK,
    REDEEM_READY,
    REACHED_ALLOWED_QUANTITY,
    NO_POINT,
    REDEEM_QUANTITY,
    AVAILABLE,
    NONE
}
