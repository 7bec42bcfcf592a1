/*
 * Argument holder for the inbox screen that carries one required boolean, fromPush, read from a
 * Bundle. Equality and hashing rest on that flag alone.
 */
package app.inbox;

import app.flow.collect.TextBuilderUtils;

import android.os.Bundle;

public final class InboxActivityArgs implements U0.h_2 {
    public final boolean fromPush;

    public InboxActivityArgs(boolean fromPush) {
        this.fromPush = fromPush;
    }

    public static final InboxActivityArgs fromBundle(Bundle bundle) {
        // A bundle without the key is rejected instead of falling back to false, because this
        // argument declares no default.
        if (!TextBuilderUtils.hasArgument(bundle, "bundle", InboxActivityArgs.class, "fromPush")) {
            throw new IllegalArgumentException("Required argument \"fromPush\" is missing and does not have an android:defaultValue");
        }
        return new InboxActivityArgs(bundle.getBoolean("fromPush"));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof InboxActivityArgs) && this.fromPush == ((InboxActivityArgs) obj).fromPush;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.fromPush);
    }

    @Override
    public final String toString() {
        // Yields text such as "InboxActivityArgs(fromPush=true)".
        return TextBuilderUtils.appendAndClose(new StringBuilder("InboxActivityArgs(fromPush="), this.fromPush, ")");
    }
}
