package app.auth.ui;

import api.result.ResultStatus;

public abstract class ResultSwitchMap {
    public static final int[] $SwitchMap$result$ResultStatus;

    // Maps enum ordinals to case numbers; constants missing at runtime are skipped.
    static {
        // Any ResultStatus other than SUCCESS or ERROR keeps 0, which matches neither case 1 nor
        // case 2.
        int[] ordinals = new int[ResultStatus.values().length];
        try {
            ordinals[ResultStatus.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ResultStatus.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$result$ResultStatus = ordinals;
    }
}
