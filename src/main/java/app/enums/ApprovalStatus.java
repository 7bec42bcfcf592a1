/*
 * Lists the approval outcomes, each paired with a lowercase string, so APPROVED carries
 * "approved". A companion instance is available through the static Companion field.
 */
package app.enums;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum ApprovalStatus {
    APPROVED("approved"),
    PENDING("pending"),
    REJECTED("rejected");

    private final String value;

    public static final ApprovalStatusCompanion Companion = new ApprovalStatusCompanion();
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    ApprovalStatus(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
