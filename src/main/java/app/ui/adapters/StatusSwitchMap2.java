/*
 * Maps each RedemptionStatus ordinal to a switch case number: USED gives 1, EXPIRED gives 2, and
 * every other status stays 0.
 */
package app.ui.adapters;

import app.model.status.RedemptionStatus;

public abstract class StatusSwitchMap2 {
    public static final int[] $SwitchMap$app$model$status$RedemptionStatus;

    static {
        int[] map = new int[RedemptionStatus.values().length];
        // NoSuchFieldError is swallowed, so a constant that cannot be resolved leaves its slot at
        // 0.
        try {
            map[RedemptionStatus.USED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[RedemptionStatus.EXPIRED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$model$status$RedemptionStatus = map;
    }
}
