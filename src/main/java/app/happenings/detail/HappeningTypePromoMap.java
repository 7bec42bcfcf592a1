/*
 * Gives TENANT_NEWS case 1 and DINING_PROMOTIONS case 2 for a switch over HappeningType. Every
 * other type keeps 0, which matches neither case.
 */
package app.happenings.detail;

import com.weldavik.app.model.enums.HappeningType;

// Ordinal lookup table for switches over HappeningType.
public abstract class HappeningTypePromoMap {
    public static final int[] $SwitchMap$com$weldavik$app$model$enums$HappeningType;

    static {
        int[] is = new int[HappeningType.values().length];
        try {
            is[HappeningType.TENANT_NEWS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[HappeningType.DINING_PROMOTIONS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$weldavik$app$model$enums$HappeningType = is;
    }
}
