/*
 * Maps each Status constant's ordinal to a switch case number: SUCCESS to 1, ERROR to 2.
 */
package app.biometric2;

import status.Status;

public abstract class StatusSwitchMapA {
    public static final int[] $EnumSwitchMapping$0;
    static
    {
        int[] mapping = new int[Status.values().length];
        // A constant missing at runtime is skipped, and its slot stays 0.
        try {
            mapping[Status.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Status.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
