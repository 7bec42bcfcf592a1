/*
 * Lists selection modes: single option, multiple options, single select and two-level select, plus
 * UNKNOWN. Each is keyed by a snake_case string such as "select_2_layers".
 */
package app.enums;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum SelectionType {
    OPTION_SINGLE("option_single"),
    OPTION_MULTIPLE("option_multiple"),
    SELECT_SINGLE("select_single"),
    SELECT_2_LAYERS("select_2_layers"),
    UNKNOWN("unknown");

    private final String value;

    public static final SelectionTypeCompanion Companion = new SelectionTypeCompanion();
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    SelectionType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
