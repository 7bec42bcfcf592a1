/*
 * Holds the single required badge argument and rebuilds it from a Bundle, throwing when the
 * argument is reported missing or its value is null.
 */
package app.badges.ui;

import app.flow.collect.TextBuilderUtils;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.weldavik.app.model.badges.Badge;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class BadgeDetailActivityArgs implements NavArgs {
    public final Badge badge;

    public BadgeDetailActivityArgs(Badge badge) {
        this.badge = badge;
    }

    /**
     * Checks run in a fixed order. A false from TextBuilderUtils.containsRequiredArgument counts
     * as a missing argument; next the Badge type must be Parcelable or Serializable; finally the
     * stored value must be non-null. Each failure throws with its own message.
     */
    public static final BadgeDetailActivityArgs fromBundle(Bundle bundle) {
        if (TextBuilderUtils.containsRequiredArgument(bundle, "bundle", BadgeDetailActivityArgs.class, "badge")) {
            // Checks the Badge class itself, not the stored value, and throws
            // UnsupportedOperationException when Badge is neither Parcelable nor Serializable.
            if (!Parcelable.class.isAssignableFrom(Badge.class) && !Serializable.class.isAssignableFrom(Badge.class)) {
                throw new UnsupportedOperationException(Badge.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // Bundle.get returns the raw value, and the unchecked cast throws ClassCastException
            // if a value of another type sits under "badge".
            Badge badge = (Badge) bundle.get("badge");
            if (badge != null) {
                return new BadgeDetailActivityArgs(badge);
            }
            throw new IllegalArgumentException("Argument \"badge\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"badge\" is missing and does not have an android:defaultValue");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BadgeDetailActivityArgs)) {
            return false;
        }
        BadgeDetailActivityArgs badgeDetailActivityArgs = (BadgeDetailActivityArgs) obj;
        return Intrinsics.areEqual(this.badge, badgeDetailActivityArgs.badge);
    }

    @Override
    public final int hashCode() {
        // Uses only badge, the same field equals compares, so equal args always hash alike.
        return this.badge.hashCode();
    }

    @Override
    public final String toString() {
        return "BadgeDetailActivityArgs(badge=" + this.badge + ')';
    }
}
