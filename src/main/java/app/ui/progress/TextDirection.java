/*
 * Left or right direction enum; ENTRIES caches the Kotlin entries list.
 */
package app.ui.progress;

import kotlin.enums.EnumEntriesKt;

public enum TextDirection {
    LEFT,
    RIGHT;

    private static final kotlin.enums.EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
