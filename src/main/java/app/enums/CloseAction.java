/*
 * Lists close behaviours with lowercase string values: "close", "back" and "none". A companion
 * instance is available through the static Companion field.
 */
package app.enums;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum CloseAction {
    CLOSE("close"),
    BACK("back"),
    NONE("none");

    private final String value;

    public static final CloseActionCompanion Companion = new CloseActionCompanion();
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    CloseAction(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
