/*
 * Navigation directions that carry one Reward to the detail screen, packing it into a Bundle under
 * the key item and comparing instances by that reward alone.
 */
package app.nav.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.weldavik.app.R
import com.weldavik.app.model.rewards.Reward
import java.io.Serializable

class RedemptionsToDetailArgs(
    val item: Reward
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_redemptions_to_detail

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is tried first, so a Reward implementing both interfaces is stored as a
            // parcelable; with neither, reading the arguments throws.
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

    override fun hashCode(): Int {
        return item.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing classes rather than using is means a subclass instance never equals an
        // instance of this class.
        if (javaClass != other?.javaClass) return false

        other as RedemptionsToDetailArgs

        if (item != other.item) return false

        return true
    }

    override fun toString(): String {
        return "ActionRedemptionsToDetail(item=$item)"
    }
}
