/*
 * Maps each CountType ordinal to a switch case number: AMOUNT to 1, REFERRAL to 2, COUNT to 3, and
 * any other constant to 0.
 */
package app.badges.ui;

import app.badges.model.CountType;

public abstract class CountTypeSwitchMap {
    public static final int[] $SwitchMap$app$badges$model$CountType;

    static {
        int[] iArr = new int[CountType.values().length];
        // Swallows a NoSuchFieldError for a constant absent at runtime, which leaves that slot at
        // 0 while the remaining entries are still filled.
        try {
            iArr[CountType.AMOUNT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[CountType.REFERRAL.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            iArr[CountType.COUNT.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        $SwitchMap$app$badges$model$CountType = iArr;
    }
}
