/*
 * Scans Screen.values() for the first route equal to the argument. No match, including null,
 * yields UNKNOWN, the same as passing "unknown".
 */
package app.nav;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenLookup {
    public static Screen findByRoute(String route) {
        Screen[] values = Screen.values();
        Screen screen = null;
        for (Screen item: values) {
            if (Intrinsics.areEqual(item.getRoute(), route)) {
                screen = item;
                break;
            }
        }
        return screen == null ? Screen.UNKNOWN: screen;
    }
}
