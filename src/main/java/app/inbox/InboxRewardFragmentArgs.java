/*
 * Holds the single integer messageId argument for the inbox reward screen, rebuilds it from a
 * Bundle, and gives it value semantics so two instances with the same id are equal and hash alike.
 */
package app.inbox;

import app.flow.collect.TextBuilderUtils;

import android.os.Bundle;

import app.navigation.NavigationArgs;

import app.ui.adapters.CommonUtils;

public final class InboxRewardFragmentArgs implements NavigationArgs {
    public final int messageId;

    public InboxRewardFragmentArgs(int messageId) {
        this.messageId = messageId;
    }

    public static final InboxRewardFragmentArgs fromBundle(Bundle bundle) {
        // The key has no fallback value, so a Bundle without "messageId" makes fromBundle throw
        // instead of returning an instance with a zero id.
        if (!TextBuilderUtils.containsKey(bundle, "bundle", InboxRewardFragmentArgs.class, "messageId")) {
            throw new IllegalArgumentException("Required argument \"messageId\" is missing and does not have an android:defaultValue");
        }
        return new InboxRewardFragmentArgs(bundle.getInt("messageId"));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InboxRewardFragmentArgs) || this.messageId != ((InboxRewardFragmentArgs) other).messageId) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes only messageId, matching equals, which compares only that field.
        return Integer.hashCode(this.messageId);
    }

    @Override
    public String toString() {
        return CommonUtils.appendToString(new StringBuilder("InboxRewardFragmentArgs(messageId="), this.messageId, ")");
    }
}
