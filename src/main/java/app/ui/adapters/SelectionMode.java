/*
 * Three selection states, with an entries list built from values() in declaration order.
 */
package app.ui.adapters;

public enum SelectionMode {
    SELECT_ALL,
    DESELECT_ALL,
    NORMAL;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
