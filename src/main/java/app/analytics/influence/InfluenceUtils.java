/*
 * Holds no state or methods, and the public constructor ignores its marker argument.
 */
package app.analytics.influence;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InfluenceUtils {
    public InfluenceUtils(DefaultConstructorMarker marker) {
        this();
    }

    private InfluenceUtils() {
    }
}
