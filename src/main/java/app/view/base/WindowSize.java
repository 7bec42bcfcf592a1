/*
 * Three size constants, COMPACT, MEDIUM and EXPANDED, with no fields or methods.
 */
package app.view.base;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum WindowSize {
    COMPACT,
    MEDIUM,
    EXPANDED;

    private static final EnumEntries<WindowSize> entries = EnumEntriesKt.enumEntries(values());
}
