/*
 * Holds the two navigation arguments of a store screen, a non-null store type and a fromMenu flag,
 * and rebuilds them from a Bundle. fromBundle checks the keys in order, "storeType" first and then
 * "fromMenu", and throws on the first problem instead of using a default. Callers must therefore
 * put both keys in the bundle. equals, hashCode and toString all use exactly these two fields, so
 * instances behave as value objects.
 */
package Mb;

import app.flow.collect.TextBuilderUtils;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.weldavik.app.model.enums.StoreType;

import java.io.Serializable;

public final class StoreActivityArgs implements NavArgs {

    public final StoreType storeType;
    public final boolean fromMenu;

    public StoreActivityArgs(StoreType storeType, boolean fromMenu) {
        this.storeType = storeType;
        this.fromMenu = fromMenu;
    }

    public static final StoreActivityArgs fromBundle(Bundle bundle) {
        boolean zW = TextBuilderUtils.hasArgument(bundle, "bundle", StoreActivityArgs.class, "storeType");
        Class<StoreType> cls = StoreType.class;
        if (!zW) {
            throw new IllegalArgumentException("Required argument \"storeType\" is missing and does not have an android:defaultValue");
        }
        // The check is on the StoreType class, not on the stored value. For a given StoreType
        // definition it passes or throws the same way on every call.
        if (!Parcelable.class.isAssignableFrom(cls) && !Serializable.class.isAssignableFrom(cls)) {
            throw new UnsupportedOperationException(cls.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        StoreType storeType = (StoreType) bundle.get("storeType");
        if (storeType == null) {
            throw new IllegalArgumentException("Argument \"storeType\" is marked as non-null but was passed a null value.");
        }
        // Bundle.getBoolean returns false for an absent key. containsKey is tested first so that a
        // missing flag throws instead of silently reading as false.
        if (bundle.containsKey("fromMenu")) {
            return new StoreActivityArgs(storeType, bundle.getBoolean("fromMenu"));
        }
        throw new IllegalArgumentException("Required argument \"fromMenu\" is missing and does not have an android:defaultValue");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StoreActivityArgs)) {
            return false;
        }
        StoreActivityArgs storeActivityArgs = (StoreActivityArgs) obj;
        return this.storeType == storeActivityArgs.storeType && this.fromMenu == storeActivityArgs.fromMenu;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in the usual 31-multiplier form: storeType's hash times 31, plus the
        // boolean's hash. Equal args get equal hashes because equals compares the same two fields;
        // storeType is compared by reference there.
        return Boolean.hashCode(this.fromMenu) + (this.storeType.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "StoreActivityArgs(storeType=" + this.storeType + ", fromMenu=" + this.fromMenu + ")";
    }
}
