/*
 * Lookup table from ScreenWidthClass ordinal to switch index: COMPACT 1, MEDIUM 2, EXPANDED 3. Any
 * other ordinal stays 0.
 */
package app.badges.ui;

import fragments.ScreenWidthClass;

public abstract class WindowSizeMapping {
    public static final int[] $SwitchMap$fragments$ScreenWidthClass;

    static {
        int[] iArr = new int[ScreenWidthClass.values().length];
        try {
            iArr[ScreenWidthClass.COMPACT.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ScreenWidthClass.MEDIUM.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ScreenWidthClass.EXPANDED.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$fragments$ScreenWidthClass = iArr;
    }
}
