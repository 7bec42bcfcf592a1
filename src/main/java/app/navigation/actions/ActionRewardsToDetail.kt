/*
 * Navigation directions that send a Reward to the reward detail destination. The arguments getter
 * builds a new Bundle and stores the reward under the key "item", so the receiving screen must
 * read that same key.
 */
package app.navigation.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.weldavik.app.R
import com.weldavik.app.model.rewards.Reward
import java.io.Serializable

data class ActionRewardsToDetail(
    val item: Reward
) : NavDirections {
    override val actionId: Int = R.id.action_rewards_to_detail

    override val arguments: Bundle
        get()  {
            val result = Bundle()
            // Parcelable is checked first, so it wins if Reward implements both interfaces. If
            // Reward implements neither, reading arguments throws.
            if (Parcelable::class.java.isAssignableFrom(Reward::class.java)) {
                result.putParcelable("item", this.item as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Reward::class.java)) {
                result.putSerializable("item", this.item as Serializable)
            } else {
                throw UnsupportedOperationException(Reward::class.java.name
                        + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
