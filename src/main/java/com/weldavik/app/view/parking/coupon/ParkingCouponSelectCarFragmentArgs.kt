/*
 * Holds the two required arguments of the car-selection screen, a gift id string and a reward
 * quantity, which ParkingCouponRedemptionDetailFragmentDirections.ActionToSelectCar writes under
 * the same keys. The conversion methods write both values under giftId and rewardQuantity. The
 * factory methods read them back and throw IllegalArgumentException when either key is missing,
 * since neither argument has a default. A null giftId is rejected on both read paths.
 */
package com.weldavik.app.view.parking.coupon

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ParkingCouponSelectCarFragmentArgs(
  val giftId: String,
  val rewardQuantity: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("giftId", this.giftId)
    result.putInt("rewardQuantity", this.rewardQuantity)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("giftId", this.giftId)
    result.set("rewardQuantity", this.rewardQuantity)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ParkingCouponSelectCarFragmentArgs {
      bundle.setClassLoader(ParkingCouponSelectCarFragmentArgs::class.java.classLoader)
      val __giftId : String?
      if (bundle.containsKey("giftId")) {
        __giftId = bundle.getString("giftId")
        // getString returns null both for a stored null and for a value that is not a String, so
        // both cases end here.
        if (__giftId == null) {
          throw IllegalArgumentException("Argument \"giftId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"giftId\" is missing and does not have an android:defaultValue")
      }
      val __rewardQuantity : Int
      if (bundle.containsKey("rewardQuantity")) {
        // getInt returns 0 if the key holds a value that is not an int, so a quantity of 0 passes
        // through as valid.
        __rewardQuantity = bundle.getInt("rewardQuantity")
      } else {
        throw IllegalArgumentException("Required argument \"rewardQuantity\" is missing and does not have an android:defaultValue")
      }
      return ParkingCouponSelectCarFragmentArgs(__giftId, __rewardQuantity)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ParkingCouponSelectCarFragmentArgs {
      val __giftId : String?
      if (savedStateHandle.contains("giftId")) {
        __giftId = savedStateHandle["giftId"]
        if (__giftId == null) {
          throw IllegalArgumentException("Argument \"giftId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"giftId\" is missing and does not have an android:defaultValue")
      }
      val __rewardQuantity : Int?
      if (savedStateHandle.contains("rewardQuantity")) {
        // The key may hold an explicit null. That case is caught below because the constructor
        // takes a non-null Int.
        __rewardQuantity = savedStateHandle["rewardQuantity"]
        if (__rewardQuantity == null) {
          throw IllegalArgumentException("Argument \"rewardQuantity\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"rewardQuantity\" is missing and does not have an android:defaultValue")
      }
      return ParkingCouponSelectCarFragmentArgs(__giftId, __rewardQuantity)
    }
  }
}
