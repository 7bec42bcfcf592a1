/*
 * Lists quantity steps. PLUS is keyed by "add" rather than "plus", MINUS by "minus", and UNKNOWN
 * by "unknown".
 */
package app.enums;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum QuantityAction {
    MINUS("minus"),
    PLUS("add"),
    UNKNOWN("unknown");

    private final String value;

    public static final QuantityActionCompanion Companion = new QuantityActionCompanion();
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    QuantityAction(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
