/*
 * Carries the two navigation arguments of the coupon redemption detail screen: a required Reward
 * and an optional carIndex that defaults to -1. toBundle and toSavedStateHandle write both values
 * under the keys "item" and "carIndex", and fromBundle and fromSavedStateHandle read them back
 * under the same keys, so the key strings must match on both sides. Reward is stored as Parcelable
 * or as Serializable, depending on what its class implements. Each path throws
 * UnsupportedOperationException if the class implements neither. A missing or null item throws
 * IllegalArgumentException, while a missing carIndex falls back to -1.
 */
package com.weldavik.app.view.parking.coupon

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.weldavik.app.model.rewards.Reward
import java.io.Serializable

data class ParkingCouponRedemptionDetailFragmentArgs(
  val item: Reward,
  val carIndex: Int = -1
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The branch is picked from the Reward class itself, not from the instance, so every call
    // takes the same path. Parcelable is tested first, so a class that implements both interfaces
    // is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(Reward::class.java)) {
      result.putParcelable("item", this.item as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Reward::class.java)) {
      result.putSerializable("item", this.item as Serializable)
    } else {
      throw UnsupportedOperationException(Reward::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putInt("carIndex", this.carIndex)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Reward::class.java)) {
      result.set("item", this.item as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Reward::class.java)) {
      result.set("item", this.item as Serializable)
    } else {
      throw UnsupportedOperationException(Reward::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("carIndex", this.carIndex)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ParkingCouponRedemptionDetailFragmentArgs {
      // Bundle uses this class loader when it unparcels stored values, so the Reward class can be
      // resolved while item is read.
      bundle.setClassLoader(ParkingCouponRedemptionDetailFragmentArgs::class.java.classLoader)
      val __item : Reward?
      if (bundle.containsKey("item")) {
        if (Parcelable::class.java.isAssignableFrom(Reward::class.java) ||
            Serializable::class.java.isAssignableFrom(Reward::class.java)) {
          // get returns whichever form was stored. The cast to Reward? throws ClassCastException
          // if the key holds an object of another type.
          __item = bundle.get("item") as Reward?
        } else {
          throw UnsupportedOperationException(Reward::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__item == null) {
          throw IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue")
      }
      val __carIndex : Int
      if (bundle.containsKey("carIndex")) {
        // getInt returns 0, not -1, when the key exists but holds a value that is not an int.
        __carIndex = bundle.getInt("carIndex")
      } else {
        __carIndex = -1
      }
      return ParkingCouponRedemptionDetailFragmentArgs(__item, __carIndex)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ParkingCouponRedemptionDetailFragmentArgs {
      val __item : Reward?
      if (savedStateHandle.contains("item")) {
        if (Parcelable::class.java.isAssignableFrom(Reward::class.java) ||
            Serializable::class.java.isAssignableFrom(Reward::class.java)) {
          __item = savedStateHandle.get<Reward?>("item")
        } else {
          throw UnsupportedOperationException(Reward::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__item == null) {
          throw IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue")
      }
      val __carIndex : Int?
      if (savedStateHandle.contains("carIndex")) {
        // Unlike the Bundle path, a key that is present with a null value is rejected here instead
        // of falling back to -1.
        __carIndex = savedStateHandle["carIndex"]
        if (__carIndex == null) {
          throw IllegalArgumentException("Argument \"carIndex\" of type integer does not support null values")
        }
      } else {
        __carIndex = -1
      }
      return ParkingCouponRedemptionDetailFragmentArgs(__item, __carIndex)
    }
  }
}
