/*
 * Menu entries, each carrying an int identifier. Some identifiers come from R.id resource fields;
 * the rest are fixed numbers such as 98 for INBOX, -2 for HOME and -1 for NONE.
 * MenuItemCompanion.findByIdentifier maps an identifier back to its entry.
 */
package app.nav;

import com.weldavik.app.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MenuItem2 {
    HOME(-2),
    DINING(R.id.diningFragment),
    BADGES(R.id.badgesFragment),
    REWARDS(R.id.rewardsFragment),
    RECEIPT(99),
    INBOX(98),
    GIFT(97),
    REGISTER(20),
    HAPPENINGS(21),
    SHOPPING(R.id.shoppingFragment),
    PARKING(R.id.parkingFragment),
    PROFILE(24),
    SETTINGS(25),
    WALLET(26),
    NONE(-1);

    private static final EnumEntries<MenuItem2> entries = EnumEntriesKt.enumEntries(values());

    /**
     * If two entries shared a value, findByIdentifier would always return the earlier-declared
     * one, so the later entry could never be found.
     */
    private final int identifier;

    MenuItem2(int identifier) {
        this.identifier = identifier;
    }

    public static EnumEntries<MenuItem2> getEntries() {
        return entries;
    }

    public final int getIdentifier() {
        return this.identifier;
    }

    public static final MenuItemCompanion Companion = new MenuItemCompanion();
}
