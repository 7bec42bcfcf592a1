/*
 * Three-value mode enum; ENTRIES caches Kotlin's entries list of its constants.
 */
package app.ui.progress;

import kotlin.enums.EnumEntriesKt;

public enum CycleMode {
    NONE,
    CYCLE,
    TO_PARENT;

    private static final kotlin.enums.EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
