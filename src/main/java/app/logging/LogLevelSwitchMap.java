/*
 * Builds a table once, at class load, from each listed a_2 constant's ordinal to a case number:
 * DEBUG 1, INFO 2, WARNING 3 and ERROR 4, with any other ordinal left 0.
 */
package app.logging;

import nh.a_2;

public abstract class LogLevelSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[a_2.values().length];
        // Each entry has its own guard, so a NoSuchFieldError for one constant leaves only that
        // slot 0.
        try {
            iArr[a_2.DEBUG.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[a_2.INFO.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[a_2.WARNING.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[a_2.ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
