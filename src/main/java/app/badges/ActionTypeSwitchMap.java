/*
 * Maps each action type constant's ordinal to a fixed case number from 1 to 4, so a switch can
 * branch on stable integers; ordinals with no entry stay 0.
 */
package app.badges;

import app.rewards.ActionType;

/** Ordinal lookup table for switches over the action type enum. */
public abstract class ActionTypeSwitchMap {
    public static final int[] $SwitchMap$badge$ActionType;

    static {
        int[] typeMap = new int[ActionType.values().length];
        // Each entry has its own try, so a constant missing at runtime (NoSuchFieldError) leaves
        // only its own slot at 0 and class setup still completes.
        try {
            typeMap[ActionType.TEXT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[ActionType.IN_APP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[ActionType.EXTERNAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[ActionType.DEEPLINK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$badge$ActionType = typeMap;
    }
}
