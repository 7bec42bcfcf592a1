/*
 * Maps CollapseState ordinals to switch case numbers: COLLAPSED gets 1 and every other state keeps
 * 0, which matches no case.
 */
package app.happenings.detail;

import appbar.CollapseState;

// Ordinal lookup table for switches over CollapseState.
public abstract class CollapsedStateMap {
    public static final int[] $SwitchMap$appbar$CollapseState;

    static {
        int[] is = new int[CollapseState.values().length];
        try {
            is[CollapseState.COLLAPSED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$appbar$CollapseState = is;
    }
}
