/*
 * Navigation arguments pairing a required Reward with an optional car index. fromBundle validates
 * and unpacks them, and equals, hashCode and toString compare and print both fields.
 */
package app.navigation.rewards;

import app.flow.collect.TextBuilderUtils;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import com.weldavik.app.model.rewards.Reward;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class RedemptionDetailFragmentArgs
implements NavArgs {
    public final int carIndex;
    public final Reward item;

    public RedemptionDetailFragmentArgs(Reward reward, int carIndex) {
        this.item = reward;
        this.carIndex = carIndex;
    }

    public static final RedemptionDetailFragmentArgs fromBundle(Bundle bundle) {
        // The item key must be present; otherwise an IllegalArgumentException stops construction
        // before any value is read.
        if (!TextBuilderUtils.hasArgument(bundle, "bundle", RedemptionDetailFragmentArgs.class, "item")) {
            throw new IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue");
        }
        // Reward must implement Parcelable or Serializable to be read here; if it implements
        // neither, UnsupportedOperationException is thrown.
        if (!Parcelable.class.isAssignableFrom(Reward.class) && !Serializable.class.isAssignableFrom(Reward.class)) {
            throw new UnsupportedOperationException(Reward.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        // A present key holding null is rejected too, so item is non-null in any instance built by
        // fromBundle.
        Reward reward = (Reward)bundle.get("item");
        if (reward == null) throw new IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.");
        // carIndex is looked up with containsKey and defaults to -1 when absent.
        int carIndex = bundle.containsKey("carIndex") ? bundle.getInt("carIndex") : -1;
        return new RedemptionDetailFragmentArgs(reward, carIndex);
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof RedemptionDetailFragmentArgs)) return false;
        object = (RedemptionDetailFragmentArgs)object;
        if (!Intrinsics.areEqual(this.item, ((RedemptionDetailFragmentArgs)object).item)) return false;
        if (this.carIndex != ((RedemptionDetailFragmentArgs)object).carIndex) return false;
        return true;
    }

    public int hashCode() {
        // Item hash times 31 plus carIndex; for example, item hash 10 and carIndex 2 give 312.
        return this.item.hashCode() * 31 + Integer.hashCode(this.carIndex);
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ParkingCouponRedemptionDetailFragmentArgs(item=");
        stringBuilder.append(this.item);
        stringBuilder.append(", carIndex=");
        stringBuilder.append(this.carIndex);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
