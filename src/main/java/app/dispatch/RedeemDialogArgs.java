/*
 * Immutable NavArgs holder for a request key string, an int point and a float price. fromBundle
 * rebuilds it from a Bundle and throws IllegalArgumentException when a key is absent or the
 * request key is null, so a built instance always has a non-null requestKey. equals and hashCode
 * compare all three fields.
 */
package app.dispatch;

import androidx.navigation.NavArgs;

import app.flow.collect.TextBuilderUtils;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class RedeemDialogArgs implements NavArgs {
    public final String requestKey;
    public final int point;
    public final float price;

    public RedeemDialogArgs(String requestKey, int point, float price) {
        this.requestKey = requestKey;
        this.point = point;
        this.price = price;
    }

    /**
     * Checks run in field order, so a bundle missing both requestKey and price reports requestKey
     * first. Only the requestKey presence check goes through TextBuilderUtils; point and price use
     * Bundle.containsKey, which matters because getInt and getFloat would otherwise quietly return
     * 0 for an absent key.
     */
    public static final RedeemDialogArgs fromBundle(Bundle bundle) {
        if (!TextBuilderUtils.containsArgument(bundle, "bundle", RedeemDialogArgs.class, "requestKey")) {
            throw new IllegalArgumentException("Required argument \"requestKey\" is missing and does not have an android:defaultValue");
        }
        String requestKey = bundle.getString("requestKey");
        if (requestKey == null) {
            throw new IllegalArgumentException("Argument \"requestKey\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("point")) {
            throw new IllegalArgumentException("Required argument \"point\" is missing and does not have an android:defaultValue");
        }
        int point = bundle.getInt("point");
        if (!bundle.containsKey("price")) {
            throw new IllegalArgumentException("Required argument \"price\" is missing and does not have an android:defaultValue");
        }
        float price = bundle.getFloat("price");
        return new RedeemDialogArgs(requestKey, point, price);
    }

    @Override
    public String toString() {
        return "RedeemDialogArgs(requestKey=" + this.requestKey + ", point=" + this.point + ", price=" + this.price + ")";
    }

    @Override
    public int hashCode() {
        int hash = this.requestKey.hashCode() * 31;
        int combined = TextBuilderUtils.mixHash(this.point, hash, 31);
        return Float.hashCode(this.price) + combined;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RedeemDialogArgs) {
                RedeemDialogArgs args = (RedeemDialogArgs) other;
                // Float.compare, unlike ==, treats two NaN prices as equal and 0.0f and -0.0f as
                // different, which keeps equals consistent with Float.hashCode in hashCode.
                if (Intrinsics.areEqual(this.requestKey, args.requestKey) && this.point == args.point && Float.compare(this.price, args.price) == 0) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
