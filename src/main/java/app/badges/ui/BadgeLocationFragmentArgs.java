/*
 * Carries the one navigation argument of the badge location screen, a non-null BadgeLocation, and
 * rebuilds it from a Bundle. fromBundle runs three checks in order: the key is present, the type
 * can travel in a Bundle, and the stored value is non-null. Each failed check throws.
 */
package app.badges.ui;

import android.os.Bundle;
import android.os.Parcelable;

import app.dispatch3.NavigationArgs;
import app.flow.collect.TextBuilderUtils;
import collections.RuntimeChecks;
import com.weldavik.app.model.badges.BadgeLocation;

import java.io.Serializable;

public final class BadgeLocationFragmentArgs implements NavigationArgs {
    public final BadgeLocation location;

    public BadgeLocationFragmentArgs(BadgeLocation badgeLocation) {
        this.location = badgeLocation;
    }

    /**
     * Throws IllegalArgumentException when "location" is absent or null, and
     * UnsupportedOperationException when BadgeLocation is neither Parcelable nor Serializable.
     */
    public static final BadgeLocationFragmentArgs fromBundle(Bundle bundle) {
        if (!TextBuilderUtils.containsArgument(bundle, "bundle", BadgeLocationFragmentArgs.class, "location")) {
            throw new IllegalArgumentException("Required argument \"location\" is missing and does not have an android:defaultValue");
        }
        if (!Parcelable.class.isAssignableFrom(BadgeLocation.class) && !Serializable.class.isAssignableFrom(BadgeLocation.class)) {
            throw new UnsupportedOperationException(BadgeLocation.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        // Bundle.get returns the stored object, so a value of another type under this key fails
        // the cast with ClassCastException.
        BadgeLocation badgeLocation = (BadgeLocation) bundle.get("location");
        if (badgeLocation != null) {
            return new BadgeLocationFragmentArgs(badgeLocation);
        }
        throw new IllegalArgumentException("Argument \"location\" is marked as non-null but was passed a null value.");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BadgeLocationFragmentArgs)) {
            return false;
        }
        // Two args are equal when their locations are equal by value; they do not need to be the
        // same instance.
        return RuntimeChecks.valuesEqual(this.location, ((BadgeLocationFragmentArgs) obj).location);
    }

    @Override
    public final int hashCode() {
        // Built by fromBundle, location is never null. An instance made with the constructor and a
        // null location throws here.
        return this.location.hashCode();
    }

    @Override
    public final String toString() {
        return "BadgeLocationFragmentArgs(location=" + this.location + ")";
    }
}
