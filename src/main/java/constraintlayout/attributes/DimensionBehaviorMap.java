/*
 * Builds a table once, at class load, indexed by ConstraintWidget.DimensionBehaviour ordinal, that
 * turns FIXED, WRAP_CONTENT, MATCH_PARENT and MATCH_CONSTRAINT into case numbers 1 to 4; unset
 * slots stay 0.
 */
package constraintlayout.attributes;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

public abstract class DimensionBehaviorMap {
    public static final int[] ConstraintWidget$DimensionBehaviour$EnumSwitchMapping$0;

    static {
        int[] ordinals = new int[ConstraintWidget.DimensionBehaviour.values().length];
        // Each entry has its own guard, so a NoSuchFieldError skips only that one mapping.
        try {
            ordinals[ConstraintWidget.DimensionBehaviour.FIXED.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ordinals[ConstraintWidget.DimensionBehaviour.WRAP_CONTENT.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            ordinals[ConstraintWidget.DimensionBehaviour.MATCH_PARENT.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            ordinals[ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        ConstraintWidget$DimensionBehaviour$EnumSwitchMapping$0 = ordinals;
    }
}
