/*
 * A table indexed by Status ordinal holds 1 for SUCCESS, 2 for ERROR and 0 for every other
 * constant.
 */
package app.viewmodel;

import app.resource.Status;

// Maps Status constants to switch case indices.
public abstract class CacheResultMapper {
    public static final int[] $SwitchMap$app$resource$Status;

    static {
        int[] map = new int[Status.values().length];
        // A constant missing at run time raises NoSuchFieldError, and its slot simply stays 0.
        try {
            map[Status.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Status.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$resource$Status = map;
    }
}
