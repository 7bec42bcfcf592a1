/*
 * Holds the single navigation argument of the happenings detail screen, a happening id. fromBundle
 * reads it from a Bundle, and instances compare by that id alone.
 */
package app.happenings.detail;

import androidx.navigation.NavArgs;

import android.os.Bundle;

import app.ui.adapters.CommonUtils;

public final class HappeningsDetailArgs implements NavArgs {
    public final int happeningId;

    public HappeningsDetailArgs(int i) {
        this.happeningId = i;
    }

    public static final HappeningsDetailArgs fromBundle(Bundle bundle) {
        // The id has no default, so a bundle without the "id" key fails with
        // IllegalArgumentException instead of silently yielding getInt's fallback of 0.
        if (!CommonUtils.hasArgument(bundle, "bundle", HappeningsDetailArgs.class, "id")) {
            throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
        }
        int i = bundle.getInt("id");
        return new HappeningsDetailArgs(i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HappeningsDetailArgs)) {
            return false;
        }
        HappeningsDetailArgs happeningsDetailArgs = (HappeningsDetailArgs) obj;
        return this.happeningId == happeningsDetailArgs.happeningId;
    }

    @Override
    public final int hashCode() {
        // Hash and equality rest only on happeningId, so two args with the same id are
        // interchangeable.
        return Integer.hashCode(this.happeningId);
    }

    @Override
    public final String toString() {
        return "HappeningsDetailActivityArgs(id=" + this.happeningId + ")";
    }
}
