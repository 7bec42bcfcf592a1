/*
 * Carries two required non-null strings, headline and body, and rebuilds them from a Bundle,
 * checking headline first and then body.
 */
package app.badges.ui;

import app.flow.collect.TextBuilderUtils;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class BadgeInfoFragmentArgs implements NavArgs {
    public final String headline;
    public final String body;

    public BadgeInfoFragmentArgs(String headline, String body) {
        this.headline = headline;
        this.body = body;
    }

    /**
     * Headline's presence goes through TextBuilderUtils.containsRequiredArgument, while body uses
     * Bundle.containsKey directly. Each of the four failures, missing or null for each key, throws
     * IllegalArgumentException with its own message.
     */
    public static final BadgeInfoFragmentArgs fromBundle(Bundle bundle) {
        if (TextBuilderUtils.containsRequiredArgument(bundle, "bundle", BadgeInfoFragmentArgs.class, "headline")) {
            // getString returns null both for a stored null and for a non-String value under the
            // key, so either case gives the null-value error.
            String headline = bundle.getString("headline");
            if (headline != null) {
                if (bundle.containsKey("body")) {
                    String body = bundle.getString("body");
                    if (body != null) {
                        return new BadgeInfoFragmentArgs(headline, body);
                    }
                    throw new IllegalArgumentException("Argument \"body\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Required argument \"body\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"headline\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"headline\" is missing and does not have an android:defaultValue");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BadgeInfoFragmentArgs)) {
            return false;
        }
        BadgeInfoFragmentArgs badgeInfoFragmentArgs = (BadgeInfoFragmentArgs) obj;
        return Intrinsics.areEqual(this.headline, badgeInfoFragmentArgs.headline) && Intrinsics.areEqual(this.body, badgeInfoFragmentArgs.body);
    }

    @Override
    public final int hashCode() {
        // Combines the fields as headline hash times 31 plus body hash, matching the fields equals
        // compares. Hashes 2 and 5, for example, give 67.
        return (this.headline.hashCode() * 31) + this.body.hashCode();
    }

    @Override
    public final String toString() {
        return "BadgeInfoFragmentArgs(headline=" + this.headline + ", body=" + this.body + ')';
    }
}
