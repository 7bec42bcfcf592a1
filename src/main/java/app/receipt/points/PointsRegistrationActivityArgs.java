/*
 * Carries the single navigation argument, approvalStatus, for the points registration screen;
 * fromBundle reads it from a Bundle, and instances compare by value.
 */
package app.receipt.points;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.flow.collect.TextBuilderUtils;

public final class PointsRegistrationActivityArgs implements NavArgs {
    public final boolean approvalStatus;

    public PointsRegistrationActivityArgs(boolean approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public static final PointsRegistrationActivityArgs fromBundle(Bundle bundle) {
        boolean approvalStatus;
        // A bundle without the approvalStatus key gives false rather than failing, so a caller
        // that leaves the argument out gets false.
        if (TextBuilderUtils.containsArgument(bundle, "bundle", PointsRegistrationActivityArgs.class, "approvalStatus")) {
            approvalStatus = bundle.getBoolean("approvalStatus");
        } else {
            approvalStatus = false;
        }
        return new PointsRegistrationActivityArgs(approvalStatus);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PointsRegistrationActivityArgs)) {
            return false;
        }
        // equals and hashCode both depend only on approvalStatus, so two instances built from the
        // same flag act as the same key in hashed collections.
        return this.approvalStatus == ((PointsRegistrationActivityArgs) obj).approvalStatus;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.approvalStatus);
    }

    @Override
    public final String toString() {
        return TextBuilderUtils.appendAndBuild(new StringBuilder("PointsRegistrationActivityArgs(approvalStatus="), this.approvalStatus, ")");
    }
}
