/*
 * Lists shop availability markers. COMING_SOON and NEW_STORE carry uppercase strings equal to
 * their names, while UNKNOWN carries a lowercase "unknown", unlike the other two.
 */
package app.enums;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum ShopAvailability {
    COMING_SOON("COMING_SOON"),
    NEW_STORE("NEW_STORE"),
    UNKNOWN("unknown");

    private final String value;

    public static final ShopAvailabilityCompanion Companion = new ShopAvailabilityCompanion();
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    ShopAvailability(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
