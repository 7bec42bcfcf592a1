/*
 * Holds the country code and mobile number passed to a destination, and rebuilds them from a
 * Bundle using the "countryCode" and "mobile" keys that ActionToPassword.getArguments writes.
 * fromBundle checks each key for presence and then for null, countryCode first, so a bundle
 * missing both keys reports countryCode. Equality and hashing cover both fields.
 */
package app.navigation2;

import app.badge.ParcelUtils;
import androidx.navigation.NavArgs;
import app.flow.collect.TextBuilderUtils;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterPasswordFragmentArgs implements NavArgs {
    public final String countryCode;
    public final String mobile;

    public RegisterPasswordFragmentArgs(String countryCode, String mobile) {
        this.countryCode = countryCode;
        this.mobile = mobile;
    }

    public static final RegisterPasswordFragmentArgs fromBundle(Bundle bundle) {
        // countryCode presence goes through TextBuilderUtils.hasArgument, while mobile uses
        // bundle.containsKey; both end in IllegalArgumentException when the key is absent.
        if (!TextBuilderUtils.hasArgument(bundle, "bundle", RegisterPasswordFragmentArgs.class, "countryCode")) {
            throw new IllegalArgumentException("Required argument \"countryCode\" is missing and does not have an android:defaultValue");
        }
        String countryCode = bundle.getString("countryCode");
        if (countryCode == null) {
            throw new IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("mobile")) {
            throw new IllegalArgumentException("Required argument \"mobile\" is missing and does not have an android:defaultValue");
        }
        String mobile = bundle.getString("mobile");
        // Example: a bundle with countryCode "65" and mobile mapped to null passes the presence
        // checks but fails here, because a key holding null still counts as present.
        if (mobile != null) {
            return new RegisterPasswordFragmentArgs(countryCode, mobile);
        }
        throw new IllegalArgumentException("Argument \"mobile\" is marked as non-null but was passed a null value.");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RegisterPasswordFragmentArgs)) {
            return false;
        }
        RegisterPasswordFragmentArgs registerPasswordFragmentArgs = (RegisterPasswordFragmentArgs) obj;
        return Intrinsics.areEqual(this.countryCode, registerPasswordFragmentArgs.countryCode) && Intrinsics.areEqual(this.mobile, registerPasswordFragmentArgs.mobile);
    }

    public final int hashCode() {
        // Requires both fields non-null, which fromBundle guarantees; the hash is mobile's hash
        // plus 31 times countryCode's hash.
        return this.mobile.hashCode() + (this.countryCode.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("RegisterPasswordFragmentArgs(countryCode=");
        sb.append(this.countryCode);
        sb.append(", mobile=");
        return ParcelUtils.appendWithSuffix(sb, this.mobile, ")");
    }
}
