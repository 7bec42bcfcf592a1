/*
 * Only CENTER_CROP, CENTER_INSIDE and FIT_CENTER get the numbers 1, 2 and 3; every other scale
 * type keeps 0.
 */
package app.lifecycle.observer;

import android.widget.ImageView;

// Maps ImageView.ScaleType ordinals to switch case numbers
public abstract class ScaleTypeSwitchMap {
    public static final int[] $SwitchMap$android$widget$ImageView$ScaleType;

    static {
        int[] map = new int[ImageView.ScaleType.values().length];
        // A constant that is absent at run time raises NoSuchFieldError; catching it leaves that
        // slot at 0 instead of failing class initialisation.
        try {
            map[ImageView.ScaleType.CENTER_CROP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ImageView.ScaleType.CENTER_INSIDE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ImageView.ScaleType.FIT_CENTER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$android$widget$ImageView$ScaleType = map;
    }
}
