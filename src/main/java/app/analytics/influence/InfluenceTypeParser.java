package app.analytics.influence;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InfluenceTypeParser {
    public InfluenceTypeParser(DefaultConstructorMarker marker) {
        this();
    }

    private InfluenceTypeParser() {
    }

    /**
     * Matches name exactly against each constant's nameValue, scanning from the last constant. Null
     * or unmatched input gives NOTIFICATION, never null. Example: "iam" gives IAM, but "IAM" gives
     * NOTIFICATION.
     */
    public final InfluenceType fromString(String name) {
        InfluenceType influenceType;
        if (name != null) {
            InfluenceType[] values = InfluenceType.values();
            Object found = null;
            int i = values.length - 1;
            while (true) {
                if (i < 0) {
                    break;
                }
                int previous = i - 1;
                influenceType = values[i];
                if (influenceType.equalsName(name)) {
                    found = influenceType;
                    break;
                }
                i = previous;
            }
            influenceType = (InfluenceType) found;
            if (influenceType != null) {
                return influenceType;
            }
        }
        return InfluenceType.NOTIFICATION;
    }
}
