/*
 * Lists offer scopes. PROMOTION carries the plural "promotions" and PERSONAL carries "personal",
 * so both strings differ from their constant names.
 */
package app.enums;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum OfferScope {
    PROMOTION("promotions"),
    PERSONAL("personal");

    private final String value;

    public static final OfferScopeCompanion Companion = new OfferScopeCompanion();
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    OfferScope(String value) {
        this.value = value;
    }
}
