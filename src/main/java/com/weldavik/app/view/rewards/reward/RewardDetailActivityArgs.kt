/*
 * Carries the single required Reward argument for the reward detail screen and moves it to and
 * from a Bundle or a SavedStateHandle under the key "item". Both write methods and both read
 * factories pick the storage form at runtime by checking whether Reward implements Parcelable,
 * then Serializable, and throw UnsupportedOperationException when neither holds. The argument has
 * no default, so a read with the key absent or holding null raises IllegalArgumentException.
 */
package com.weldavik.app.view.rewards.reward

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.weldavik.app.model.rewards.Reward
import java.io.Serializable

data class RewardDetailActivityArgs(
  val item: Reward
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type implementing both interfaces is stored as a
    // Parcelable; each cast is only reached after its own type test passes.
    if (Parcelable::class.java.isAssignableFrom(Reward::class.java)) {
        result.putParcelable("item", this.item as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Reward::class.java)) {
        result.putSerializable("item", this.item as Serializable)
    } else {
      throw UnsupportedOperationException(Reward::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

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
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RewardDetailActivityArgs {
      // The class loader is set before any read so that a parcelled Reward can be resolved by its
      // class when the bundle is unpacked.
      bundle.setClassLoader(RewardDetailActivityArgs::class.java.classLoader)
      val __item : Reward?
      if (bundle.containsKey("item")) {
        if (Parcelable::class.java.isAssignableFrom(Reward::class.java) ||
            Serializable::class.java.isAssignableFrom(Reward::class.java)) {
          // The stored object is cast straight back to Reward, so a value of some other type under
          // "item" fails here with ClassCastException.
          __item = bundle.get("item") as Reward?
        } else {
          throw UnsupportedOperationException(Reward::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but maps to null is rejected, because the item property is
        // non-null.
        if (__item == null) {
          throw IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue")
      }
      return RewardDetailActivityArgs(__item)

    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RewardDetailActivityArgs {
      val __item : Reward?
      if (savedStateHandle.contains("item")) {
        if (Parcelable::class.java.isAssignableFrom(Reward::class.java) ||
            Serializable::class.java.isAssignableFrom(Reward::class.java)) {
          // The handle hands back the stored object directly, so no class loader step is needed on
          // this path.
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
      return RewardDetailActivityArgs(__item)
    }
  }
}
