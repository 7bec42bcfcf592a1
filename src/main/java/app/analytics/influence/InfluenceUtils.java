package app.analytics.influence;

import collections.e_2;

public final class InfluenceUtils {
    /**
     * The marker argument is ignored and only delegates to the private constructor.
     */
    public InfluenceUtils(e_2 marker) {
        this();
    }

    private InfluenceUtils() {
    }
}
