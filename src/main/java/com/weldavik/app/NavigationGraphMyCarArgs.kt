/*
 * Carries two arguments for the my-car navigation graph, a start destination and an index, and
 * converts them to and from a Bundle or a SavedStateHandle under the keys "startDestination" and
 * "index". The writers pick the Parcelable or Serializable form with a runtime check on the
 * interfaces MyCarStartDestination implements. The readers repeat that check and throw
 * UnsupportedOperationException if neither interface applies. A missing key falls back to the
 * constructor defaults, LIST and 0. A startDestination key that holds null throws
 * IllegalArgumentException.
 */
package com.weldavik.app

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.weldavik.app.view.parking.mycar.MyCarStartDestination
import java.io.Serializable

data class NavigationGraphMyCarArgs(
  val startDestination: MyCarStartDestination = MyCarStartDestination.LIST,
  val index: Int = 0
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The Parcelable check runs first, so a type that implements both interfaces is stored as
    // Parcelable. If it implements neither, no startDestination entry is written at all, and
    // fromBundle on the result then yields LIST.
    if (Parcelable::class.java.isAssignableFrom(MyCarStartDestination::class.java)) {
      result.putParcelable("startDestination", this.startDestination as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MyCarStartDestination::class.java)) {
      result.putSerializable("startDestination", this.startDestination as Serializable)
    }
    result.putInt("index", this.index)
    return result
  }

  /**
   * Uses the same keys and the same interface check as toBundle, so fromSavedStateHandle can read
   * the result back.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(MyCarStartDestination::class.java)) {
      result.set("startDestination", this.startDestination as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MyCarStartDestination::class.java)) {
      result.set("startDestination", this.startDestination as Serializable)
    }
    result.set("index", this.index)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): NavigationGraphMyCarArgs {
      // Sets the app's class loader before any read, so the stored startDestination object can be
      // resolved to app classes when the bundle is unparcelled.
      bundle.setClassLoader(NavigationGraphMyCarArgs::class.java.classLoader)
      val __startDestination : MyCarStartDestination
      if (bundle.containsKey("startDestination")) {
        if (Parcelable::class.java.isAssignableFrom(MyCarStartDestination::class.java) ||
            Serializable::class.java.isAssignableFrom(MyCarStartDestination::class.java)) {
          // The value is cast to the nullable type and then checked for null, so a stored null
          // ends in IllegalArgumentException. A value of some other type fails the cast with
          // ClassCastException.
          __startDestination = bundle.get("startDestination") as MyCarStartDestination?
              ?: throw IllegalArgumentException("Argument \"startDestination\" is marked as non-null but was passed a null value.")
        } else {
          throw UnsupportedOperationException(MyCarStartDestination::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __startDestination = MyCarStartDestination.LIST
      }
      val __index : Int
      if (bundle.containsKey("index")) {
        __index = bundle.getInt("index")
      } else {
        __index = 0
      }
      return NavigationGraphMyCarArgs(__startDestination, __index)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NavigationGraphMyCarArgs {
      val __startDestination : MyCarStartDestination
      if (savedStateHandle.contains("startDestination")) {
        if (Parcelable::class.java.isAssignableFrom(MyCarStartDestination::class.java) ||
            Serializable::class.java.isAssignableFrom(MyCarStartDestination::class.java)) {
          __startDestination = savedStateHandle.get<MyCarStartDestination?>("startDestination")
              ?: throw IllegalArgumentException("Argument \"startDestination\" is marked as non-null but was passed a null value")
        } else {
          throw UnsupportedOperationException(MyCarStartDestination::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __startDestination = MyCarStartDestination.LIST
      }
      val __index : Int
      if (savedStateHandle.contains("index")) {
        // A null stored under "index" is rejected, because the property is a non-null Int. Only a
        // missing key gets the default 0.
        __index = savedStateHandle.get<Int>("index") ?:
            throw IllegalArgumentException("Argument \"index\" of type integer does not support null values")
      } else {
        __index = 0
      }
      return NavigationGraphMyCarArgs(__startDestination, __index)
    }
  }
}
