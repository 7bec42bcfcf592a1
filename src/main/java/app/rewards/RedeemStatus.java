/*
 * Redeem states, each paired with the lowercase string that getValue returns.
 */
package app.rewards;

import common.EnumEntriesFactory;
import enums.EntryList;

public enum RedeemStatus {

    REDEEM("redeem"),

    PROGRESS("progress"),

    NONE("none");

    /**
     * Built once from values(), so it lists the three constants in declaration order.
     */
    private static final EntryList $ENTRIES = EnumEntriesFactory.entriesOf(values());
    public static final RedeemStatusCompanion Companion = new RedeemStatusCompanion();
    private final String value;

    private RedeemStatus(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
