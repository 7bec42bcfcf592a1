/*
 * Builds a table that turns an AccountStatus ordinal into a fixed case number: PENDING 1, FREEZE
 * 2, NON_ACTIVATED 3, ACTIVATED 4, NON_REGISTERED 5.
 */
package app.auth.ui;

import app.enums.AccountStatus;

public abstract class AccountStatusSwitchMap {
    public static final int[] $SwitchMap$app$enums$AccountStatus;

    // Maps enum ordinals to case numbers; constants missing at runtime are skipped.
    static {
        // One slot per constant from values(), so any constant not set below reads as 0, a value
        // none of the five case numbers uses.
        int[] ordinals = new int[AccountStatus.values().length];
        try {
            ordinals[AccountStatus.PENDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AccountStatus.FREEZE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AccountStatus.NON_ACTIVATED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AccountStatus.ACTIVATED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AccountStatus.NON_REGISTERED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$enums$AccountStatus = ordinals;
    }
}
