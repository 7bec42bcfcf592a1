/*
 * Describes a navigation action to coupon details: its action ID plus a Bundle holding the reward
 * under key item and the index under key carIndex, built fresh on each read of arguments. Equality
 * and hashing use both values.
 */
package app.navigation.rewards

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.weldavik.app.R
import com.weldavik.app.model.rewards.Reward
import java.io.Serializable

class ActionToCouponDetails(
  val item: Reward,
  val carIndex: Int
) : NavDirections {
  override val actionId: Int = R.id.actionToCouponDetails

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // The check looks at the declared Reward class rather than the instance, so every call takes
      // the same branch, and Parcelable wins over Serializable when both apply.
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

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionToCouponDetails) return false
    if (item != other.item) return false
    if (carIndex != other.carIndex) return false
    return true
  }

  override fun hashCode(): Int {
    var result = item.hashCode()
    // Standard 31-multiplier combination, matching equals, which compares both item and carIndex.
    result = 31 * result + carIndex.hashCode()
    return result
  }

  override fun toString(): String {
    return "ActionToCouponDetails(item=$item, carIndex=$carIndex)"
  }
}
