package app.auth.ui;

import api.result.ResultStatus;

// Maps ResultStatus ordinals to the case indices used by switch statements.
public abstract class StatusSwitchMap {
    public static final int[] $SwitchMap$app$result$ResultStatus;

    static {
        // The array is indexed by ordinal. Constants without an entry stay 0, which matches no
        // case, and a constant missing at runtime is skipped.
        int[] ordinals = new int[ResultStatus.values().length];
        try {
            ordinals[ResultStatus.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ResultStatus.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$result$ResultStatus = ordinals;
    }
}
