/*
 * Holds the single required navigation argument, a Reward stored under "item", and rebuilds it
 * from a Bundle. fromBundle runs three checks in order and throws at the first one that fails: a
 * TextBuilderUtils.hasArgument check on the key, a check that Reward is Parcelable or
 * Serializable, and a check that the stored value is non-null. equals, hashCode and toString are
 * all derived from item alone.
 */
package app.navigation.actions;

import app.flow.collect.TextBuilderUtils;

import android.os.Bundle;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.weldavik.app.model.rewards.Reward;

import androidx.navigation.NavArgs;

import java.io.Serializable;

public final class RewardDetailActivityArgs implements NavArgs {
    public final Reward item;

    public RewardDetailActivityArgs(Reward item) {
        this.item = item;
    }

    public static final RewardDetailActivityArgs fromBundle(Bundle bundle) {
        // The error message treats a failed hasArgument check as a missing argument with no
        // default value.
        if (!TextBuilderUtils.hasArgument(bundle, "bundle", RewardDetailActivityArgs.class, "item")) {
            throw new IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue");
        } else if (!Parcelable.class.isAssignableFrom(Reward.class) && !Serializable.class.isAssignableFrom(Reward.class)) {
            throw new UnsupportedOperationException(Reward.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        } else {
            // bundle.get returns the raw stored object; if "item" holds some other type, the cast
            // throws ClassCastException.
            Reward reward = (Reward) bundle.get("item");
            if (reward != null) {
                return new RewardDetailActivityArgs(reward);
            }
            throw new IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.");
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RewardDetailActivityArgs)) {
            return false;
        }
        return Intrinsics.areEqual(this.item, ((RewardDetailActivityArgs) other).item);
    }

    @Override
    public final int hashCode() {
        // Hashing item alone keeps hashCode consistent with equals, which compares only item.
        return this.item.hashCode();
    }

    @Override
    public final String toString() {
        return "RewardDetailActivityArgs(item=" + this.item + ")";
    }
}
