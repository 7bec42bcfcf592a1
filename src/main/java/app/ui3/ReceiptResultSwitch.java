/*
 * Sets up a switch table mapping ResourceStatus ordinals to cases, with SUCCESS as 1 and ERROR as
 * 2; any other status stays 0 and reaches the default branch.
 */
package app.ui3;

import status.ResourceStatus;

public abstract class ReceiptResultSwitch {
    public static final int[] $SwitchMap$status$ResourceStatus;

    // Maps enum ordinals to switch case indices.
    static {
        int[] ordinals = new int[ResourceStatus.values().length];
        try {
            // If SUCCESS is absent at runtime, the NoSuchFieldError is swallowed and its slot
            // keeps 0.
            ordinals[ResourceStatus.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ResourceStatus.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$status$ResourceStatus = ordinals;
    }
}
