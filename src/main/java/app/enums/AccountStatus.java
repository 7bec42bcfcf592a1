/*
 * Lists the account states. Each holds a string equal to its own name, and AccountStatusParser
 * compares input against these strings exactly, returning UNKNOWN when none matches.
 */
package app.enums;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum AccountStatus {
    PENDING("PENDING"),
    FREEZE("FREEZE"),
    NON_ACTIVATED("NON_ACTIVATED"),
    ACTIVATED("ACTIVATED"),
    NON_REGISTERED("NON_REGISTERED"),
    UNKNOWN("UNKNOWN");

    private final String value;

    public static final AccountStatusParser Companion = new AccountStatusParser();
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    AccountStatus(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
