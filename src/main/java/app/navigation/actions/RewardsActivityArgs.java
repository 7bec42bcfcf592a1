/*
 * Holds the start tab argument for the rewards screen and rebuilds it from a navigation Bundle.
 * fromBundle falls back to BONUS_POINTS when the key is absent, but a key present with a null
 * value throws IllegalArgumentException, and the constructor itself rejects null. Equality,
 * hashing and toString depend only on startTab.
 */
package app.navigation.actions;

import U0.h_2;

import app.flow.collect.TextBuilderUtils;

import com.weldavik.app.view.rewards.reward.RewardsStartTab;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

public final class RewardsActivityArgs implements h_2 {
    public final RewardsStartTab startTab;

    public RewardsActivityArgs(RewardsStartTab startTab) {
        Intrinsics.checkNotNullParameter(startTab, "startTab");
        this.startTab = startTab;
    }

    public static final RewardsActivityArgs fromBundle(Bundle bundle) {
        RewardsStartTab rewardsStartTab;
        // Presence is checked first so that an absent key uses the default instead of reading
        // null.
        if (TextBuilderUtils.hasArgument(bundle, "bundle", RewardsActivityArgs.class, "startTab")) {
            // A Bundle value can be read back as this type only if it is Parcelable or
            // Serializable; otherwise UnsupportedOperationException is thrown before the read.
            if (!Parcelable.class.isAssignableFrom(RewardsStartTab.class) && !Serializable.class.isAssignableFrom(RewardsStartTab.class)) {
                throw new UnsupportedOperationException(RewardsStartTab.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
            rewardsStartTab = (RewardsStartTab) bundle.get("startTab");
            if (rewardsStartTab == null) {
                throw new IllegalArgumentException("Argument \"startTab\" is marked as non-null but was passed a null value.");
            }
        } else {
            rewardsStartTab = RewardsStartTab.BONUS_POINTS;
        }
        return new RewardsActivityArgs(rewardsStartTab);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // startTab is compared by reference.
        return (obj instanceof RewardsActivityArgs) && this.startTab == ((RewardsActivityArgs) obj).startTab;
    }

    public final int hashCode() {
        return this.startTab.hashCode();
    }

    public final String toString() {
        return "RewardsActivityArgs(startTab=" + this.startTab + ")";
    }
}
