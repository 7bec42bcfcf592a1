/*
 * Describes a navigation action to reward details, carrying one Reward under the Bundle key item.
 * A fresh Bundle is built on each read of arguments, and equality and hashing depend only on that
 * reward.
 */
package app.navigation.rewards

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.weldavik.app.R
import com.weldavik.app.model.rewards.Reward
import java.io.Serializable

class ActionToRewardDetail(
  val item: Reward
) : NavDirections {
  override val actionId: Int = R.id.actionToRewardDetail

  override val arguments: Bundle
    get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(Reward::class.java)) {
        result.putParcelable("item", this.item as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Reward::class.java)) {
        result.putSerializable("item", this.item as Serializable)
      } else {
        // Reached only if Reward is neither Parcelable nor Serializable, so reading arguments
        // throws instead of silently leaving out the item.
        throw UnsupportedOperationException(Reward::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionToRewardDetail) return false
    if (item != other.item) return false
    return true
  }

  override fun hashCode(): Int {
    var result = item.hashCode()
    return result
  }

  override fun toString(): String {
    return "ActionToRewardDetail(item=$item)"
  }
}
