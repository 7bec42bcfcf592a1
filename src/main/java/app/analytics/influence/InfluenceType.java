/*
 * Enumerates two influence kinds, each carrying a lowercase name string used for comparison and
 * display. Parsing goes through the shared InfluenceTypeParser instance.
 */
package app.analytics.influence;

import kotlin.jvm.internal.Intrinsics;

public enum InfluenceType {
    IAM("iam"),
    NOTIFICATION("notification");

    public static final InfluenceTypeParser Companion = new InfluenceTypeParser(null);
    private final String nameValue;

    InfluenceType(String nameValue) {
        this.nameValue = nameValue;
    }

    public static final InfluenceType fromString(String name) {
        return Companion.fromString(name);
    }

    /**
     * Compares exactly against nameValue, so IAM.equalsName("iam") is true while
     * IAM.equalsName("IAM") is false. A null argument fails the not-null check.
     */
    public final boolean equalsName(String otherName) {
        Intrinsics.checkNotNullParameter(otherName, "otherName");
        return Intrinsics.areEqual(this.nameValue, otherName);
    }

    @Override
    public String toString() {
        return this.nameValue;
    }
}
