/*
 * Creates a ResourceStatus switch table at class load, mapping SUCCESS to case 1 and ERROR to case
 * 2; other constants stay 0 and go to the default branch.
 */
package app.ui3;

import status.ResourceStatus;

public abstract class ResultStatusSwitch {
    public static final int[] $SwitchMap$status$ResourceStatus;

    // Maps enum ordinals to switch case indices.
    static {
        int[] ordinals = new int[ResourceStatus.values().length];
        try {
            // NoSuchFieldError is caught here so the class still loads if this constant is absent
            // at runtime.
            ordinals[ResourceStatus.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ResourceStatus.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$status$ResourceStatus = ordinals;
    }
}
