/*
 * Wraps the single request key argument of a skip vehicle payment dialog. fromBundle requires the
 * key to be present and non-null, and equality, hashing and printing all rest on that one string.
 */
package app.dialogs;

import android.os.Bundle;

import app.badge.ParcelUtils;

import androidx.navigation.NavArgs;

import app.flow.collect.TextBuilderUtils;

import kotlin.jvm.internal.Intrinsics;

public final class SkipVehiclePaymentDialogArgs implements NavArgs {
    public final String requestKey;

    public SkipVehiclePaymentDialogArgs(String requestKey) {
        this.requestKey = requestKey;
    }

    /**
     * A missing key and a key mapped to null both throw IllegalArgumentException, but with
     * distinct messages, so a caller can tell the two cases apart.
     */
    public static final SkipVehiclePaymentDialogArgs fromBundle(Bundle bundle) {
        if (!TextBuilderUtils.containsArgument(bundle, "bundle", SkipVehiclePaymentDialogArgs.class, "requestKey")) {
            throw new IllegalArgumentException("Required argument \"requestKey\" is missing and does not have an android:defaultValue");
        }
        String requestKey = bundle.getString("requestKey");
        if (requestKey == null) {
            throw new IllegalArgumentException("Argument \"requestKey\" is marked as non-null but was passed a null value.");
        }
        return new SkipVehiclePaymentDialogArgs(requestKey);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SkipVehiclePaymentDialogArgs)) {
            return false;
        }
        if (Intrinsics.areEqual(this.requestKey, ((SkipVehiclePaymentDialogArgs) other).requestKey)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash is the key's own hash, so "k" hashes to 107 and instances with equal keys hash
        // alike.
        return this.requestKey.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("SkipVehiclePaymentDialogArgs(requestKey=");
        // appendField gets the builder, the key and the closing parenthesis, and its result is
        // returned.
        return ParcelUtils.appendField(sb, this.requestKey, ")");
    }
}
