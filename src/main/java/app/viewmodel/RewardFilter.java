/*
 * Immutable holder of the inclusive point and cash ranges and of the categories that filterRewards
 * checks each reward against.
 */
package app.viewmodel;

import appconfig.model.Category;
import java.util.List;
import kotlin.ranges.IntProgression;

public final class RewardFilter {
    public final IntProgression pointRange;
    public final IntProgression cashRange;
    public final List<Category> categories;

    public RewardFilter(IntProgression pointRange, IntProgression cashRange, List<Category> categories) {
        this.pointRange = pointRange;
        this.cashRange = cashRange;
        this.categories = categories;
    }
}
