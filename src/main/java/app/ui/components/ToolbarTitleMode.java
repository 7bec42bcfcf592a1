/*
 * Lists how the toolbar title is shown, with values 2 for LOGO, 1 for TEXT and 0 for NONE, so each
 * value is two minus the ordinal. getValue returns it.
 */
package app.ui.components;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ToolbarTitleMode {
    LOGO(2),
    TEXT(1),
    NONE(0);

    private static final EnumEntries $ENTRIES;
    public static final ToolbarTitleModeCompanion Companion = new ToolbarTitleModeCompanion();
    private final int value;

    static {
        ToolbarTitleMode[] values = values();
        $ENTRIES = EnumEntriesKt.enumEntries(values);
    }

    private ToolbarTitleMode(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
