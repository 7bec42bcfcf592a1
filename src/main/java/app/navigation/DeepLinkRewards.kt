/*
 * Passes a Reward to the deepLinkRewards action under "item". It is stored as Parcelable when the
 * Reward class implements that interface, else as Serializable, and the getter throws otherwise.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.weldavik.app.R
import com.weldavik.app.model.rewards.Reward
import java.io.Serializable

data class DeepLinkRewards(val reward: Reward) : NavDirections {
    override val actionId: Int = R.id.deepLinkRewards
    override val arguments: Bundle
        get() {
            val result = Bundle()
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

    /**
     * Unlike the other direction that carries a Reward, this output uses its own class name. It
     * labels the reward as item to match the Bundle key.
     */
    override fun toString(): String = "DeepLinkRewards(item=$reward)"
}
