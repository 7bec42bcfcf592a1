/*
 * Input kinds, each tagged with an int code; declaration order differs from the codes, so CURRENCY
 * has ordinal 0 but value 1.
 */
package app.ui.progress;

import kotlin.enums.EnumEntriesKt;

public enum InputType {
    CURRENCY(1),
    NUMBER(2),
    FRIEND(3),
    NONE(0);

    private static final kotlin.enums.EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    public final int getValue() {
        return this.value;
    }

    InputType(int value) {
        this.value = value;
    }
}
