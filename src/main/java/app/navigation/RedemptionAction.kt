/*
 * Passes an optional Reward to the destination of R.id.navigation_badges. The arguments getter
 * builds a new Bundle with the Reward, or null, under the key "item".
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.weldavik.app.R
import com.weldavik.app.model.rewards.Reward
import java.io.Serializable

data class RedemptionAction(
    val item: Reward?
) : NavDirections {
    override val actionId: Int get() = R.id.navigation_badges

    /** Arguments handed to the destination. */
    override val arguments: Bundle
        get() {
            val __outArgs = Bundle()
            if (Parcelable::class.java.isAssignableFrom(Reward::class.java)) {
                // The cast to Parcelable? accepts null, so a missing Reward still writes the
                // "item" key. The Reward class fixes the branch, and a class with neither
                // interface makes the getter throw.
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
        "ActionToRedemption(item=" + item + ")"

}
