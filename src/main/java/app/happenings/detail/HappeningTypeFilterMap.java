/*
 * Assigns case numbers 1 to 7 to ALL, TENANT_NEWS, MALL_EVENTS, DINING_PROMOTIONS,
 * MEMBER_EXCLUSIVE, PARKING_PROMOTIONS and NONE, so a switch can branch on HappeningType by
 * ordinal. Each assignment sits in its own try. A constant missing at run time therefore leaves
 * only its own slot at 0 while the rest still fill in.
 */
package app.happenings.detail;

import com.weldavik.app.model.enums.HappeningType;

// Ordinal lookup table for switches over HappeningType.
public abstract class HappeningTypeFilterMap {
    public static final int[] $SwitchMap$com$weldavik$app$model$enums$HappeningType;

    static {
        // Sized from values(), so every ordinal is a valid index.
        int[] is = new int[HappeningType.values().length];
        try {
            is[HappeningType.ALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[HappeningType.TENANT_NEWS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[HappeningType.MALL_EVENTS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[HappeningType.DINING_PROMOTIONS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[HappeningType.MEMBER_EXCLUSIVE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[HappeningType.PARKING_PROMOTIONS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[HappeningType.NONE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$weldavik$app$model$enums$HappeningType = is;
    }
}
