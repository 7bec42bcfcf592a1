/*
 * Holds the optional carIndex argument of the coupon list screen. The value is written and read
 * under the key carIndex, and -1 is used whenever the key is absent.
 */
package com.weldavik.app.view.parking.coupon

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ParkingCouponsFragmentArgs(
  val carIndex: Int = -1
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("carIndex", this.carIndex)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("carIndex", this.carIndex)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ParkingCouponsFragmentArgs {
      bundle.setClassLoader(ParkingCouponsFragmentArgs::class.java.classLoader)
      val __carIndex : Int
      if (bundle.containsKey("carIndex")) {
        // A present key that holds a value that is not an int yields 0 from getInt, not the -1
        // default.
        __carIndex = bundle.getInt("carIndex")
      } else {
        __carIndex = -1
      }
      return ParkingCouponsFragmentArgs(__carIndex)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ParkingCouponsFragmentArgs {
      val __carIndex : Int?
      if (savedStateHandle.contains("carIndex")) {
        // A present key with a null value throws here, rather than falling back to -1 as the
        // absent-key case does.
        __carIndex = savedStateHandle["carIndex"]
        if (__carIndex == null) {
          throw IllegalArgumentException("Argument \"carIndex\" of type integer does not support null values")
        }
      } else {
        __carIndex = -1
      }
      return ParkingCouponsFragmentArgs(__carIndex)
    }
  }
}
