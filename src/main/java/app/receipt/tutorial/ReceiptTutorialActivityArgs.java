/*
 * Navigation arguments that hold one fromHome flag, read from a Bundle by fromBundle and compared
 * by that flag's value in equals and hashCode.
 */
package app.receipt.tutorial;

import navigation.NavArguments;
import app.flow.collect.TextBuilderUtils;

import android.os.Bundle;

public final class ReceiptTutorialActivityArgs implements NavArguments {
    public final boolean fromHome;

    public ReceiptTutorialActivityArgs(boolean flag) {
        this.fromHome = flag;
    }

    public static final ReceiptTutorialActivityArgs fromBundle(Bundle bundle) {
        // The presence check is needed because Bundle.getBoolean returns false for a missing key,
        // which could not be told apart from a stored false.
        if (!TextBuilderUtils.hasArgument(bundle, "bundle", ReceiptTutorialActivityArgs.class, "fromHome")) {
            throw new IllegalArgumentException("Required argument \"fromHome\" is missing and does not have an android:defaultValue");
        }
        // For example, a bundle holding fromHome=true yields args whose toString reads
        // ReceiptTutorialActivityArgs(fromHome=true).
        boolean z = bundle.getBoolean("fromHome");
        return new ReceiptTutorialActivityArgs(z);
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof ReceiptTutorialActivityArgs) && this.fromHome == ((ReceiptTutorialActivityArgs) obj).fromHome);
    }

    public final int hashCode() {
        return Boolean.hashCode(this.fromHome);
    }

    public final String toString() {
        return TextBuilderUtils.finishToString(new StringBuilder("ReceiptTutorialActivityArgs(fromHome="), this.fromHome, ")");
    }
}
