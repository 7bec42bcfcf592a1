/*
 * Defines each sort order together with the value string it carries: a field name, followed by
 * "|desc" for descending orders.
 */
package app.badges2;

/**
 * Sort options for rewards and coupons.
 */
public enum RewardSortOption {
    /**
     * Declaration order matters. SortOptionViewModel picks labels by ordinal, so inserting or
     * reordering constants shifts every label.
     */
    DEFAULT(""),
    COMPLETE_HIGH("progress|desc"),
    COMPLETE_LOW("progress"),
    RELEASE_DATE_NEWEST("publish_start_date|desc"),
    RELEASE_DATE_OLDEST("publish_start_date"),
    EXPIRY_DATE_SOONEST("earn_end_date"),
    EXPIRY_DATE_LATEST("earn_end_date|desc"),
    REDEEM_DATE_NEWEST("redeem_end_date|desc"),
    REDEEM_DATE_OLDEST("redeem_end_date");

    private final String value;

    public static final RewardSortOptionCompanion Companion = new RewardSortOptionCompanion();

    RewardSortOption(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
