/*
 * Holds the two required string arguments, headline and body, for a navigation destination and
 * rebuilds them from a Bundle. fromBundle checks headline first and body second, each for presence
 * and then for non-null. It throws IllegalArgumentException naming the first argument that fails.
 * equals, hashCode and toString combine both fields.
 */
package app.view.content;

import app.badge.ParcelUtils;
import androidx.navigation.NavArgs;
import app.flow.collect.TextBuilderUtils;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class HtmlTextFragmentArgs implements NavArgs {
    public final String headline;
    public final String body;

    public HtmlTextFragmentArgs(String headline, String body) {
        this.headline = headline;
        this.body = body;
    }

    public static final HtmlTextFragmentArgs fromBundle(Bundle bundle) {
        // Headline presence goes through TextBuilderUtils.hasArgument, while body presence uses
        // containsKey directly; a null check follows each.
        if (TextBuilderUtils.hasArgument(bundle, "bundle", HtmlTextFragmentArgs.class, "headline")) {
            String headline = bundle.getString("headline");
            if (headline != null) {
                if (bundle.containsKey("body")) {
                    String body = bundle.getString("body");
                    if (body != null) {
                        return new HtmlTextFragmentArgs(headline, body);
                    }
                    throw new IllegalArgumentException("Argument \"body\" is marked as non-null but was passed a null value.");
                }
                // For example, a bundle with a valid headline but no "body" key ends here with the
                // body-missing message.
                throw new IllegalArgumentException("Required argument \"body\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"headline\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"headline\" is missing and does not have an android:defaultValue");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HtmlTextFragmentArgs)) {
            return false;
        }
        HtmlTextFragmentArgs that = (HtmlTextFragmentArgs) other;
        // Both fields must match; two instances with the same headline but different bodies are
        // unequal.
        return Intrinsics.areEqual(this.headline, that.headline) && Intrinsics.areEqual(this.body, that.body);
    }

    @Override
    public final int hashCode() {
        int result = this.headline.hashCode();
        // Standard 31-multiplier combination: headline and body hashes of 2 and 5 give 2 * 31 + 5
        // = 67.
        return (result * 31) + this.body.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("HtmlTextFragmentArgs(headline=");
        sb.append(this.headline);
        sb.append(", body=");
        // ParcelUtils.finish receives the builder, the body and the closing parenthesis to
        // complete the text.
        return ParcelUtils.finish(sb, this.body, ")");
    }
}
