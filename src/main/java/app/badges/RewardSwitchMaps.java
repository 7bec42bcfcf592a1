/*
 * Builds two ordinal lookup tables at class load: badge statuses map to cases 1 to 3 and reward
 * types map to cases 1 and 2.
 */
package app.badges;

import app.rewards.BadgeStatus;
import badge.RewardType;

/** Ordinal lookup tables for switches over the badge status and reward type enums. */
public abstract class RewardSwitchMaps {
    public static final int[] $SwitchMap$badge$BadgeStatus;
    public static final int[] $SwitchMap$badge$RewardType;

    static {
        int[] statusMap = new int[BadgeStatus.values().length];
        // Each assignment is guarded on its own, so a constant absent at runtime leaves only its
        // slot at 0.
        try {
            statusMap[BadgeStatus.OUT_OF_STOCK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[BadgeStatus.EARN_ENDED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[BadgeStatus.REACH_MAX.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$badge$BadgeStatus = statusMap;
        // The array is sized from RewardType.values(), so every ordinal of that enum is a valid
        // index and an unlisted one reads as 0.
        int[] typeMap = new int[RewardType.values().length];
        try {
            typeMap[RewardType.POINT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[RewardType.GIFT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$badge$RewardType = typeMap;
    }
}
