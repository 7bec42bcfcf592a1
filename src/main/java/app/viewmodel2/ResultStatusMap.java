/*
 * Maps each ResultStatus ordinal to a switch case number: SUCCESS gives 1, ERROR gives 2, and
 * every other status stays 0.
 */
package app.viewmodel2;

import api.result.ResultStatus;

public abstract class ResultStatusMap {
    public static final int[] $SwitchMap$result$ResultStatus;

    static {
        int[] map = new int[ResultStatus.values().length];
        // A NoSuchFieldError leaves the slot at 0 and does not fail class loading.
        try {
            map[ResultStatus.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ResultStatus.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$result$ResultStatus = map;
    }
}
