/*
 * Sends an optional Reward along the action R.id.action_to_register_vehicle, packed into a new
 * Bundle under "item" whenever arguments is read.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.weldavik.app.R
import com.weldavik.app.model.rewards.Reward
import java.io.Serializable

data class RewardDetailAction(
    val item: Reward?
) : NavDirections {
    override val actionId: Int get() = R.id.action_to_register_vehicle

    /** Arguments handed to the destination. */
    override val arguments: Bundle
        get() {
            val __outArgs = Bundle()
            if (Parcelable::class.java.isAssignableFrom(Reward::class.java)) {
                // The nullable cast lets a null Reward through as a null "item" entry. Which put
                // call runs depends on the Reward class, and if it has neither interface the
                // getter throws.
                __outArgs.putParcelable("item", item as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Reward::class.java)) {
                __outArgs.putSerializable("item", item as Serializable?)
            } else {
                throw UnsupportedOperationException(Reward::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return __outArgs
        }

    override fun toString(): String =
        "ActionToReward(item=" + item + ")"
}
