/*
 * Navigation arguments that hold one isFirstAccess flag, read from a Bundle by fromBundle and
 * compared by that flag's value in equals and hashCode.
 */
package app.receipt.tutorial;

import navigation.NavArguments;
import app.flow.collect.TextBuilderUtils;

import android.os.Bundle;

public final class ReceiptTutorialFragmentArgs implements NavArguments {
    public final boolean isFirstAccess;

    public ReceiptTutorialFragmentArgs(boolean z) {
        this.isFirstAccess = z;
    }

    public static final ReceiptTutorialFragmentArgs fromBundle(Bundle bundle) {
        // The presence check is needed because Bundle.getBoolean returns false for a missing key,
        // which could not be told apart from a stored false.
        if (!TextBuilderUtils.hasArgument(bundle, "bundle", ReceiptTutorialFragmentArgs.class, "isFirstAccess")) {
            throw new IllegalArgumentException("Required argument \"isFirstAccess\" is missing and does not have an android:defaultValue");
        }
        // The key matches the one ActionReminderToUsage.getArguments writes.
        boolean z = bundle.getBoolean("isFirstAccess");
        return new ReceiptTutorialFragmentArgs(z);
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof ReceiptTutorialFragmentArgs) && this.isFirstAccess == ((ReceiptTutorialFragmentArgs) obj).isFirstAccess);
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isFirstAccess);
    }

    public final String toString() {
        return TextBuilderUtils.finishToString(new StringBuilder("ReceiptTutorialFragmentArgs(isFirstAccess="), this.isFirstAccess, ")");
    }
}
