/*
 * Sends a Reward to the reward-detail destination under "item", the same key that
 * ActionToAnnouncementDetail and DeepLinkRewards use.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.weldavik.app.R
import com.weldavik.app.model.rewards.Reward
import java.io.Serializable

data class ActionToRewardDetail(val reward: Reward) : NavDirections {
    override val actionId: Int = R.id.action_to_reward_detail
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The declared Reward class decides the branch: Parcelable wins if both interfaces
            // apply and Serializable is the fallback. A class with neither makes every read of
            // arguments throw.
            if (Parcelable::class.java.isAssignableFrom(Reward::class.java)) {
                @Suppress("UNCHECKED_CAST")
                result.putParcelable("item", this.reward as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Reward::class.java)) {
                result.putSerializable("item", this.reward as Serializable)
            } else {
                throw UnsupportedOperationException(Reward::class.java.name +
                        " must implement Parcelable or Serializable or must" +
                        " be an Enum.")
            }
            return result
        }

    override fun toString(): String = "ActionToRewardDetail(item=$reward)"
}
