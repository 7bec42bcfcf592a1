/*
 * Maps each EditType ordinal to a fixed case number, NAME to 1, EMAIL to 2 and PASSWORD to 3, for
 * switches over EditType. A constant missing at run time raises NoSuchFieldError, which is caught,
 * so its slot stays 0.
 */
package app.profile.edit;

import com.weldavik.app.view.profile.viewModel.EditType;

public abstract class EditTypeMapping {
    public static final int[] $SwitchMap$com$weldavik$app$view$profile$viewModel$EditType;

    static {
        int[] ordinals = new int[EditType.values().length];
        try {
            ordinals[EditType.NAME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[EditType.PASSWORD.ordinal()] = 3;
        } catch (NoSuchFieldError e2) {
        }
        try {
            ordinals[EditType.EMAIL.ordinal()] = 2;
        } catch (NoSuchFieldError e3) {
        }
        $SwitchMap$com$weldavik$app$view$profile$viewModel$EditType = ordinals;
    }
}
