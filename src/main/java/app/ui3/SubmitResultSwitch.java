/*
 * Fills a ResourceStatus switch table once, at class load: SUCCESS becomes case 1, ERROR case 2,
 * and any other constant stays 0, meaning default.
 */
package app.ui3;

import status.ResourceStatus;

public abstract class SubmitResultSwitch {
    public static final int[] $SwitchMap$status$ResourceStatus;

    // Maps enum ordinals to switch case indices.
    static {
        int[] ordinals = new int[ResourceStatus.values().length];
        try {
            // The catch keeps the class loading, with this slot left at 0, if SUCCESS is not found
            // at runtime.
            ordinals[ResourceStatus.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ResourceStatus.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$status$ResourceStatus = ordinals;
    }
}
