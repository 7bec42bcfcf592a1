/*
 * Two highlight outline shapes; ENTRIES caches the Kotlin entries list.
 */
package app.ui.progress;

import kotlin.enums.EnumEntriesKt;

public enum HighlightShape {
    CIRCLE,
    RECT;

    private static final kotlin.enums.EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
