/*
 * Navigation arguments holding a gift id and a reward quantity, both required. fromBundle enforces
 * that, and equality, hashing and printing cover both fields.
 */
package app.navigation.rewards;

import app.flow.collect.TextBuilderUtils;

import androidx.navigation.NavArgs;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class SelectCarFragmentArgs implements NavArgs {
    public final String giftId;
    public final int rewardQuantity;

    public SelectCarFragmentArgs(final String giftId, final int rewardQuantity) {
        this.giftId = giftId;
        this.rewardQuantity = rewardQuantity;
    }

    public static final SelectCarFragmentArgs fromBundle(final Bundle bundle) {
        // Checks run in order: giftId present, giftId non-null, then rewardQuantity present. Each
        // failure throws IllegalArgumentException, and no default is ever substituted.
        if (!TextBuilderUtils.hasArgument(bundle, "bundle", SelectCarFragmentArgs.class, "giftId")) {
            throw new IllegalArgumentException("Required argument \"giftId\" is missing and does not have an android:defaultValue");
        } else {
            final String giftId = bundle.getString("giftId");
            if (giftId != null) {
                // rewardQuantity is checked with containsKey, so a missing key throws instead of
                // Bundle.getInt returning 0.
                if (!bundle.containsKey("rewardQuantity")) {
                    throw new IllegalArgumentException("Required argument \"rewardQuantity\" is missing and does not have an android:defaultValue");
                } else {
                    return new SelectCarFragmentArgs(giftId, bundle.getInt("rewardQuantity"));
                }
            } else {
                throw new IllegalArgumentException("Argument \"giftId\" is marked as non-null but was passed a null value.");
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SelectCarFragmentArgs)) {
            return false;
        }
        o = (SelectCarFragmentArgs) o;
        return Intrinsics.areEqual(this.giftId, ((SelectCarFragmentArgs) o).giftId)
                && this.rewardQuantity == ((SelectCarFragmentArgs) o).rewardQuantity;
    }

    @Override
    public int hashCode() {
        // For example, giftId "a" (hash 97) with quantity 2 gives 97 * 31 + 2 = 3009.
        return this.giftId.hashCode() * 31 + this.rewardQuantity;
    }

    @Override
    public String toString() {
        // Output looks like ParkingCouponSelectCarFragmentArgs(giftId=a, rewardQuantity=2).
        final StringBuilder builder = new StringBuilder().append("ParkingCouponSelectCarFragmentArgs(giftId=").append(this.giftId).append(", rewardQuantity=");
        final int rewardQuantity = this.rewardQuantity;
        builder.append(rewardQuantity).append(')');
        return builder.toString();
    }
}
