/*
 * Carries the one required navigation argument, an Announcement stored under "item", and restores
 * it from a Bundle. fromBundle throws IllegalArgumentException when TextBuilderUtils.hasArgument
 * rejects the key or the stored value is null. It throws UnsupportedOperationException when
 * Announcement is neither Parcelable nor Serializable. Equality, hashing and the string form all
 * depend only on item.
 */
package app.view.content;

import androidx.navigation.NavArgs;
import app.flow.collect.TextBuilderUtils;

import android.os.Bundle;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.weldavik.app.model.home.Announcement;

import java.io.Serializable;

public final class AnnouncementActivityArgs implements NavArgs {
    public final Announcement item;

    public AnnouncementActivityArgs(Announcement item) {
        this.item = item;
    }

    public static final AnnouncementActivityArgs fromBundle(Bundle bundle) {
        // The checks run in this order, so a bundle without the key never reaches the type or null
        // checks.
        if (!TextBuilderUtils.hasArgument(bundle, "bundle", AnnouncementActivityArgs.class, "item")) {
            throw new IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue");
        } else if (!Parcelable.class.isAssignableFrom(Announcement.class) && !Serializable.class.isAssignableFrom(Announcement.class)) {
            throw new UnsupportedOperationException(Announcement.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        } else {
            // bundle.get returns the raw stored object; the cast throws ClassCastException if
            // "item" holds some other type.
            Announcement announcement = (Announcement) bundle.get("item");
            if (announcement != null) {
                return new AnnouncementActivityArgs(announcement);
            }
            throw new IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.");
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnnouncementActivityArgs)) {
            return false;
        }
        return Intrinsics.areEqual(this.item, ((AnnouncementActivityArgs) other).item);
    }

    @Override
    public final int hashCode() {
        // Hashing only item keeps hashCode consistent with equals, so two instances wrapping equal
        // announcements hash alike.
        return this.item.hashCode();
    }

    @Override
    public final String toString() {
        return "AnnouncementActivityArgs(item=" + this.item + ")";
    }
}
