/*
 * Lists exit behaviours whose strings differ from their names. DISMISS carries "back_to_app" and
 * RESET carries "back_to_landing", so matching must use getValue(), not name().
 */
package app.enums;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum ExitAction {
    DISMISS("back_to_app"),
    RESET("back_to_landing"),
    NONE("none");

    private final String value;

    public static final ExitActionCompanion Companion = new ExitActionCompanion();
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    ExitAction(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
