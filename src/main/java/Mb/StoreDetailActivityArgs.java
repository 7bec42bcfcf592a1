/*
 * Carries the arguments for opening a store detail screen: the Store item and a HappeningType,
 * both required and non-null. fromBundle validates "item" completely before it looks at
 * "promotionType". It throws IllegalArgumentException for a missing key or a null value, and
 * UnsupportedOperationException if a type cannot be held in a bundle. An instance is built only
 * when both arguments pass. equals compares item by value and promotionType by reference, and
 * hashCode mixes the same two fields.
 */
package Mb;

import app.flow.collect.TextBuilderUtils;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

import com.weldavik.app.model.enums.HappeningType;
import com.weldavik.app.model.store.Store;

import java.io.Serializable;

public final class StoreDetailActivityArgs implements NavArgs {

    public final Store item;
    public final HappeningType promotionType;

    public StoreDetailActivityArgs(Store store, HappeningType happeningType) {
        this.item = store;
        this.promotionType = happeningType;
    }

    public static final StoreDetailActivityArgs fromBundle(Bundle bundle) {
        Class<Store> cls = Store.class;
        Class<HappeningType> cls2 = HappeningType.class;
        // The presence check runs before the Parcelable/Serializable check, so a missing "item" is
        // reported as a missing argument whatever Store implements.
        if (!TextBuilderUtils.hasArgument(bundle, "bundle", StoreDetailActivityArgs.class, "item")) {
            throw new IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue");
        }
        if (!Parcelable.class.isAssignableFrom(cls) && !Serializable.class.isAssignableFrom(cls)) {
            throw new UnsupportedOperationException(cls.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        Store store = (Store) bundle.get("item");
        if (store == null) {
            throw new IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.");
        }
        // bundle.get returns null both for an absent key and for a stored null. Checking
        // containsKey first lets the two cases produce different messages.
        if (!bundle.containsKey("promotionType")) {
            throw new IllegalArgumentException("Required argument \"promotionType\" is missing and does not have an android:defaultValue");
        }
        if (!Parcelable.class.isAssignableFrom(cls2) && !Serializable.class.isAssignableFrom(cls2)) {
            throw new UnsupportedOperationException(cls2.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        HappeningType happeningType = (HappeningType) bundle.get("promotionType");
        if (happeningType != null) {
            return new StoreDetailActivityArgs(store, happeningType);
        }
        throw new IllegalArgumentException("Argument \"promotionType\" is marked as non-null but was passed a null value.");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StoreDetailActivityArgs)) {
            return false;
        }
        StoreDetailActivityArgs storeDetailActivityArgs = (StoreDetailActivityArgs) obj;
        // Intrinsics.areEqual delegates to Store.equals, so two args built from equal but distinct
        // Store objects compare equal.
        return Intrinsics.areEqual(this.item, storeDetailActivityArgs.item) && this.promotionType == storeDetailActivityArgs.promotionType;
    }

    @Override
    public final int hashCode() {
        // Dereferences both fields, so hashCode relies on item and promotionType being non-null,
        // which fromBundle guarantees.
        return this.promotionType.hashCode() + (this.item.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "StoreDetailActivityArgs(item=" + this.item + ", promotionType=" + this.promotionType + ")";
    }
}
