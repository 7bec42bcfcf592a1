/*
 * Maps enum constants to the 1-based case numbers used by switches on happening types and window
 * sizes, filled once in a static initialiser. Each array is sized to its enum; an entry left at 0
 * matches no case, which happens when a named constant is missing at run time and its
 * NoSuchFieldError is swallowed.
 */
package app.happenings.detail;

import app.view.base.WindowSize;

import com.weldavik.app.model.enums.HappeningType;

public abstract class SwitchMaps {
    /**
     * Indexed by ordinal: ALL gives 1 and DINING_PROMOTIONS gives 4.
     */
    public static final int[] $SwitchMap$com$weldavik$app$model$enums$HappeningType;
    public static final int[] $SwitchMap$app$view$base$WindowSize;

    static {
        int[] happeningTypes = new int[HappeningType.values().length];
        try {
            happeningTypes[HappeningType.ALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            happeningTypes[HappeningType.TENANT_NEWS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            happeningTypes[HappeningType.MALL_EVENTS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            happeningTypes[HappeningType.DINING_PROMOTIONS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$weldavik$app$model$enums$HappeningType = happeningTypes;
        int[] windowSizes = new int[WindowSize.values().length];
        try {
            windowSizes[WindowSize.COMPACT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            windowSizes[WindowSize.MEDIUM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            windowSizes[WindowSize.EXPANDED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$view$base$WindowSize = windowSizes;
    }
}
