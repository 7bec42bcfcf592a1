/*
 * Lookup table that gives each CollapseState a switch index by ordinal: COLLAPSED maps to 1, every
 * other state to 0.
 */
package app.badges.ui;

import appbar.CollapseState;

public abstract class ToolbarStateMapping {
    public static final int[] $SwitchMap$appbar$CollapseState;

    static {
        int[] iArr = new int[CollapseState.values().length];
        try {
            iArr[CollapseState.COLLAPSED.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$appbar$CollapseState = iArr;
    }
}
