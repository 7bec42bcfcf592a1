/*
 * Lists the toolbar menu actions, each carrying an integer value that runs from 14 for ADD down to
 * 0 for NONE, the reverse of declaration order. getValue returns it, and the static block builds
 * the entry list from values().
 */
package app.ui.components;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MenuAction {
    ADD(14),
    ACTIVITIES(13),
    FILTER(12),
    SAVE(11),
    POINTS(10),
    EDIT(9),
    INBOX(8),
    SHARE(7),
    RESET(6),
    REWARD(5),
    INFO(4),
    SKIP(3),
    SIGNUP(2),
    LOGIN(1),
    NONE(0);

    private static final EnumEntries $ENTRIES;
    public static final MenuActionCompanion Companion = new MenuActionCompanion();
    private final int value;

    static {
        MenuAction[] values = values();
        $ENTRIES = EnumEntriesKt.enumEntries(values);
    }

    private MenuAction(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
