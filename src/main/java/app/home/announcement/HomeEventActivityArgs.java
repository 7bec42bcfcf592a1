/*
 * Holds the int event id read from a navigation Bundle under the key "id", with value equality on
 * that id alone.
 */
package app.home.announcement;

import android.os.Bundle;

import adapter.StringUtils;
import util.SharedUtils;

public final class HomeEventActivityArgs implements U0.h_2 {
    public final int eventId;

    public HomeEventActivityArgs(int eventId) {
        this.eventId = eventId;
    }

    public static final HomeEventActivityArgs fromBundle(Bundle bundle) {
        // SharedUtils.hasArgument decides whether the key is present; a missing key throws
        // IllegalArgumentException, since no default exists.
        if (SharedUtils.hasArgument(bundle, "bundle", HomeEventActivityArgs.class, "id")) {
            return new HomeEventActivityArgs(bundle.getInt("id"));
        }
        throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof HomeEventActivityArgs) && this.eventId == ((HomeEventActivityArgs) obj).eventId;
    }

    public int hashCode() {
        // Integer.hashCode returns the id itself, so id 7 hashes to 7, matching equals on the id
        // alone.
        return Integer.hashCode(this.eventId);
    }

    public String toString() {
        return StringUtils.appendAndBuild(new StringBuilder("HomeEventActivityArgs(id="), this.eventId, ")");
    }
}
