/*
 * Navigation arguments for the parking screen, holding a single required fromMenu flag. fromBundle
 * reads the flag from a Bundle. Equality, hash and text form all depend on that one field alone.
 */
package app.nav.parking;

import androidx.navigation.NavArgs;

import app.flow.collect.TextBuilderUtils;

import android.os.Bundle;

public final class ParkingActivityArgs implements NavArgs {
    public final boolean fromMenu;

    public ParkingActivityArgs(boolean fromMenu) {
        this.fromMenu = fromMenu;
    }

    public static final ParkingActivityArgs fromBundle(Bundle bundle) {
        // Presence is checked first because getBoolean returns false for a missing key, which
        // would hide the missing argument.
        if (!TextBuilderUtils.containsRequiredArgument(bundle, "bundle", ParkingActivityArgs.class, "fromMenu")) {
            throw new IllegalArgumentException("Required argument \"fromMenu\" is missing and does not have an android:defaultValue");
        }
        boolean fromMenu = bundle.getBoolean("fromMenu");
        return new ParkingActivityArgs(fromMenu);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ParkingActivityArgs)) {
            return false;
        }
        ParkingActivityArgs other = (ParkingActivityArgs) o;
        if (this.fromMenu == other.fromMenu) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals: equal flags give the same Boolean hash, 1231 for true and 1237
        // for false.
        return Boolean.hashCode(this.fromMenu);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ParkingActivityArgs(fromMenu=");
        return TextBuilderUtils.appendArgument(sb, fromMenu, ")");
    }
}
