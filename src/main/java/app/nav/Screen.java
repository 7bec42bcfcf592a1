/*
 * Screens, each tied to a route string that getRoute returns and ScreenLookup.findByRoute matches
 * back to a constant. Routes don't always echo the constant name: REWARD_LIST uses "gift-list",
 * BADGES uses "missions" and HAPPENINGS uses "promotion".
 */
package app.nav;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Screen {
    HOME("home"),
    REDEMPTION_LIST("redemption-list"),
    REWARD_LIST("gift-list"),

    REWARDS_BONUS_POINTS("gift-bonus-points"),

    REWARDS_SPECIAL_OFFERS("gift-special-offers"),

    SHOPPING_LIST("shopping-list"),


    DINING_LIST("dining-list"),
    HAPPENING_LIST("happening-list"),
    PARKING_LIST("parking-list"),

    CAR_LIST("car-list"),

    BADGES_LIST("missions-list"),

    BADGES_COMPLETED("missions-completed"),

    RECEIPT("upload-receipt"),
    REFERRAL("referral"),
    BADGES("missions"),
    INBOX("inbox"),

    REWARD("gifts"),

    PROMOTION_TENANT_STORE("promotion-tenant-store"),
    PROMOTION_DINING_STORE("promotion-dining-store"),
    HAPPENINGS("promotion"),
    STORE("store"),
    DINING("dining"),
    SHOPPING("shopping"),
    IN_CAR_PARKING("in-car-parking"),
    UNKNOWN("unknown");

    private static final EnumEntries<Screen> entries = EnumEntriesKt.enumEntries(values());

    /**
     * findByRoute compares routes exactly, so renaming one stops the old string from resolving.
     * UNKNOWN's "unknown" is also what a failed lookup returns.
     */
    private final String value;

    Screen(String value) {
        this.value = value;
    }

    public static final ScreenLookup Companion = new ScreenLookup();

    public static EnumEntries<Screen> getEntries() {
        return entries;
    }

    public final String getRoute() {
        return value;
    }
}
