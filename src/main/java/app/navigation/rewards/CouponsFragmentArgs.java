/*
 * Navigation argument holder carrying only a car index, rebuilt from a Bundle, with value equality
 * on that index.
 */
package app.navigation.rewards;

import app.flow.collect.TextBuilderUtils;

import androidx.navigation.NavArgs;

import android.os.Bundle;

import app.ui.adapters.CommonUtils;

public final class CouponsFragmentArgs
implements NavArgs {
    public final int carIndex;

    public CouponsFragmentArgs(int n) {
        this.carIndex = n;
    }

    public static final CouponsFragmentArgs fromBundle(Bundle bundle) {
        // carIndex is optional: when hasArgument reports it absent, -1 is used and the bundle is
        // not read.
        int n = TextBuilderUtils.hasArgument(bundle, "bundle", CouponsFragmentArgs.class, "carIndex") ? bundle.getInt("carIndex") : -1;
        return new CouponsFragmentArgs(n);
    }

    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof CouponsFragmentArgs)) {
            return false;
        }
        object = (CouponsFragmentArgs)object;
        if (this.carIndex != ((CouponsFragmentArgs)object).carIndex) return false;
        return true;
    }

    /**
     * Integer.hashCode returns the value itself, so carIndex 3 hashes to 3, and toString gives
     * ParkingCouponsFragmentArgs(carIndex=3).
     */
    public int hashCode() {
        return Integer.hashCode((int)this.carIndex);
    }

    public String toString() {
        return CommonUtils.appendAndBuild(new StringBuilder("ParkingCouponsFragmentArgs(carIndex="), this.carIndex, ")");
    }
}
