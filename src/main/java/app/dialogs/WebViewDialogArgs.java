/*
 * Holds the initial link argument for a web view dialog. fromBundle reads it from a Bundle, and
 * equals, hashCode and toString all work on that single string.
 */
package app.dialogs;

import android.os.Bundle;

import app.badge.ParcelUtils;

import androidx.navigation.NavArgs;

import app.flow.collect.TextBuilderUtils;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewDialogArgs implements NavArgs {
    public final String initialLink;

    public WebViewDialogArgs(String initialLink) {
        this.initialLink = initialLink;
    }

    /**
     * Throws IllegalArgumentException when the key is absent or holds null, so an instance built
     * through this path always has a non-null link.
     */
    public static final WebViewDialogArgs fromBundle(Bundle bundle) {
        if (!TextBuilderUtils.containsArgument(bundle, "bundle", WebViewDialogArgs.class, "initialLink")) {
            throw new IllegalArgumentException("Required argument \"initialLink\" is missing and does not have an android:defaultValue");
        }
        String initialLink = bundle.getString("initialLink");
        if (initialLink == null) {
            throw new IllegalArgumentException("Argument \"initialLink\" is marked as non-null but was passed a null value.");
        }
        return new WebViewDialogArgs(initialLink);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WebViewDialogArgs)) {
            return false;
        }
        if (Intrinsics.areEqual(this.initialLink, ((WebViewDialogArgs) other).initialLink)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Matches equals: two instances with the same link are equal and share the link's string
        // hash.
        return this.initialLink.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("WebViewDialogArgs(initialLink=");
        // The builder, the link and the closing parenthesis go to appendField, and its result is
        // returned.
        return ParcelUtils.appendField(sb, this.initialLink, ")");
    }
}
