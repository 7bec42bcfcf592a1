/*
 * Enumerates the navigation icon choices, each with an integer value that descends from 3 for BACK
 * to 0 for NONE, so the value equals three minus the ordinal. getValue returns it.
 */
package app.ui.components;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NavigationIconMode {
    BACK(3),
    CLOSE(2),
    MENU(1),
    NONE(0);

    private static final EnumEntries $ENTRIES;
    public static final NavigationIconModeCompanion Companion = new NavigationIconModeCompanion();
    private final int value;

    static {
        NavigationIconMode[] values = values();
        $ENTRIES = EnumEntriesKt.enumEntries(values);
    }

    private NavigationIconMode(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
