package app.badges2;

public final class RewardSortOptionCompanion {
    /**
     * Returns the first option in declaration order whose sort key equals value; an unknown key
     * gives DEFAULT.
     */
    public RewardSortOption fromValue(String value) {
        for (RewardSortOption option : RewardSortOption.values()) {
            if (option.getValue().equals(value)) {
                return option;
            }
        }
        return RewardSortOption.DEFAULT;
    }
}
