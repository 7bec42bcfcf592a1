/*
 * Carries the three arguments of the redeem dialog and converts them to and from a Bundle or a
 * SavedStateHandle, always under the keys requestKey, point and price. The to-methods write all
 * three values; the from-methods read them back and throw IllegalArgumentException when a key is
 * absent or holds a null where null is not allowed. Writing with toBundle and reading with
 * fromBundle gives an equal object, for example ("k", 120, 4.5f) comes back as ("k", 120, 4.5f).
 */
package com.weldavik.app.view.rewards.reward.view

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RedeemDialogArgs(
  val requestKey: String,
  val point: Int,
  val price: Float
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("requestKey", this.requestKey)
    result.putInt("point", this.point)
    result.putFloat("price", this.price)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("requestKey", this.requestKey)
    result.set("point", this.point)
    result.set("price", this.price)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RedeemDialogArgs {
      // Sets the class loader on the bundle before any read, so values are unpacked with this
      // class's loader.
      bundle.setClassLoader(RedeemDialogArgs::class.java.classLoader)
      val __requestKey : String?
      if (bundle.containsKey("requestKey")) {
        __requestKey = bundle.getString("requestKey")
        if (__requestKey == null) {
          throw IllegalArgumentException("Argument \"requestKey\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"requestKey\" is missing and does not have an android:defaultValue")
      }
      val __point : Int
      // getInt yields 0 for a missing key, so containsKey is what tells an absent point from a
      // real 0; price is checked the same way.
      if (bundle.containsKey("point")) {
        __point = bundle.getInt("point")
      } else {
        throw IllegalArgumentException("Required argument \"point\" is missing and does not have an android:defaultValue")
      }
      val __price : Float
      if (bundle.containsKey("price")) {
        __price = bundle.getFloat("price")
      } else {
        throw IllegalArgumentException("Required argument \"price\" is missing and does not have an android:defaultValue")
      }
      return RedeemDialogArgs(__requestKey, __point, __price)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RedeemDialogArgs {
      val __requestKey : String?
      if (savedStateHandle.contains("requestKey")) {
        __requestKey = savedStateHandle["requestKey"]
        if (__requestKey == null) {
          throw IllegalArgumentException("Argument \"requestKey\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"requestKey\" is missing and does not have an android:defaultValue")
      }
      // Reads from the handle come back as nullable values, so point and price get an explicit
      // null check here that the Bundle path does not need.
      val __point : Int?
      if (savedStateHandle.contains("point")) {
        __point = savedStateHandle["point"]
        if (__point == null) {
          throw IllegalArgumentException("Argument \"point\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"point\" is missing and does not have an android:defaultValue")
      }
      val __price : Float?
      if (savedStateHandle.contains("price")) {
        __price = savedStateHandle["price"]
        if (__price == null) {
          throw IllegalArgumentException("Argument \"price\" of type float does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"price\" is missing and does not have an android:defaultValue")
      }
      return RedeemDialogArgs(__requestKey, __point, __price)
    }
  }
}
