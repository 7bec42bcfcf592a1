/*
 * Names the two theme choices: LIGHT carries value 1 and DARK value 0, the reverse of their
 * ordinals, and getValue returns that number.
 */
package app.ui.components;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ThemeMode {
    LIGHT(1),
    DARK(0);

    private static final EnumEntries $ENTRIES;
    public static final ThemeModeCompanion Companion = new ThemeModeCompanion();
    private final int value;

    static {
        ThemeMode[] values = values();
        $ENTRIES = EnumEntriesKt.enumEntries(values);
    }

    private ThemeMode(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
