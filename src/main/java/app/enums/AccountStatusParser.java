/*
 * Searches the AccountStatus constants in order for an exact, case-sensitive value match. It
 * returns UNKNOWN for null or unmatched input, so "pending" gives UNKNOWN.
 */
package app.enums;

import kotlin.jvm.internal.Intrinsics;

public final class AccountStatusParser {
    public static AccountStatus parseAccountStatus(String value) {
        AccountStatus status = null;
        for (AccountStatus accountStatus : AccountStatus.values()) {
            if (Intrinsics.areEqual(accountStatus.getValue(), value)) {
                status = accountStatus;
                break;
            }
        }
        return status == null ? AccountStatus.UNKNOWN : status;
    }
}
