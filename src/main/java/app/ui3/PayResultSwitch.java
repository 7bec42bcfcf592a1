/*
 * Builds a lookup table from ResourceStatus ordinals to case numbers, SUCCESS to 1 and ERROR to 2;
 * any other constant keeps 0 and falls to a switch's default branch.
 */
package app.ui3;

import status.ResourceStatus;

public abstract class PayResultSwitch {
    public static final int[] $SwitchMap$status$ResourceStatus;

    // Maps enum ordinals to switch case indices.
    static {
        int[] ordinals = new int[ResourceStatus.values().length];
        try {
            // Catching NoSuchFieldError lets the table still load if this constant is missing from
            // ResourceStatus at runtime.
            ordinals[ResourceStatus.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ResourceStatus.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$status$ResourceStatus = ordinals;
    }
}
