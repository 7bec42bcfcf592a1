/*
 * Holds the optional start tab for the rewards screen and moves it between a RewardsStartTab value
 * and a Bundle or SavedStateHandle under the key "startTab". The value defaults to BONUS_POINTS,
 * both in the constructor and when a read finds the key absent, so callers may leave it out.
 * Writing tries Parcelable first and then Serializable.
 */
package com.weldavik.app.view.rewards.reward

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class RewardsActivityArgs(
  val startTab: RewardsStartTab = RewardsStartTab.BONUS_POINTS
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Unlike the required-argument case, there is no throwing branch: if RewardsStartTab matched
    // neither interface, the Bundle would come back empty.
    if (Parcelable::class.java.isAssignableFrom(RewardsStartTab::class.java)) {
        result.putParcelable("startTab", this.startTab as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RewardsStartTab::class.java)) {
        result.putSerializable("startTab", this.startTab as Serializable)
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(RewardsStartTab::class.java)) {
        result.set("startTab", this.startTab as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RewardsStartTab::class.java)) {
        result.set("startTab", this.startTab as Serializable)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RewardsActivityArgs {
      // Setting the class loader first lets a parcelled RewardsStartTab be resolved by its class
      // when the bundle is unpacked.
      bundle.setClassLoader(RewardsActivityArgs::class.java.classLoader)
      val __startTab : RewardsStartTab?
      if (bundle.containsKey("startTab")) {
        if (Parcelable::class.java.isAssignableFrom(RewardsStartTab::class.java) ||
            Serializable::class.java.isAssignableFrom(RewardsStartTab::class.java)) {
          // The stored value is cast back to RewardsStartTab, so an object of another type under
          // this key fails with ClassCastException.
          __startTab = bundle.get("startTab") as RewardsStartTab?
        } else {
          throw UnsupportedOperationException(RewardsStartTab::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A null stored explicitly under the key is rejected rather than replaced by the default;
        // only a missing key falls back.
        if (__startTab == null) {
          throw IllegalArgumentException("Argument \"startTab\" is marked as non-null but was passed a null value.")
        }
      } else {
        // For example, an empty Bundle yields RewardsActivityArgs(BONUS_POINTS), the same as
        // calling the constructor with no argument.
        __startTab = RewardsStartTab.BONUS_POINTS
      }
      return RewardsActivityArgs(__startTab)

    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RewardsActivityArgs {
      val __startTab : RewardsStartTab?
      if (savedStateHandle.contains("startTab")) {
        if (Parcelable::class.java.isAssignableFrom(RewardsStartTab::class.java) ||
            Serializable::class.java.isAssignableFrom(RewardsStartTab::class.java)) {
          // Reads the object directly from the handle, with no class loader step, and then applies
          // the same null check and default as fromBundle.
          __startTab = savedStateHandle.get<RewardsStartTab?>("startTab")
        } else {
          throw UnsupportedOperationException(RewardsStartTab::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__startTab == null) {
          throw IllegalArgumentException("Argument \"startTab\" is marked as non-null but was passed a null value")
        }
      } else {
        __startTab = RewardsStartTab.BONUS_POINTS
      }
      return RewardsActivityArgs(__startTab)
    }
  }
}
