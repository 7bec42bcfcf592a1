package app.analytics.influence;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InfluenceTypeParser {
    public InfluenceTypeParser(DefaultConstructorMarker marker) {
        this();
    }

    private InfluenceTypeParser() {
    }

    /**
     * Matches str exactly against each constant's nameValue, scanning from the last constant. Null
     * or unmatched input gives NOTIFICATION, never null. Example: "iam" gives IAM, but "IAM" gives
     * NOTIFICATION.
     */
    public final InfluenceType fromString(String str) {
        InfluenceType influenceType;
        if (str != null) {
            InfluenceType[] values = InfluenceType.values();
            Object obj = null;
            int i = values.length - 1;
            while (true) {
                if (i < 0) {
                    break;
                }
                int i2 = i - 1;
                influenceType = values[i];
                if (influenceType.equalsName(str)) {
                    obj = influenceType;
                    break;
                }
                i = i2;
            }
            influenceType = (InfluenceType) obj;
            if (influenceType != null) {
                return influenceType;
            }
        }
        return InfluenceType.NOTIFICATION;
    }
}
