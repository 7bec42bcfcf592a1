/*
 * Navigation directions that open the redemption detail destination, passing one Reward under the
 * argument key item.
 */
package app.inbox

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.weldavik.app.R
import com.weldavik.app.model.rewards.Reward
import java.io.Serializable

data class ActionToRedemptionDetail(val item: Reward): NavDirections {
    override val actionId = R.id.action_to_redemption_detail

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // The branch depends on the Reward class, not the instance: Parcelable is checked
            // first, so a type that is both is stored with putParcelable, and a type that is
            // neither makes reading arguments throw.
            when {
                Parcelable::class.java.isAssignableFrom(Reward::class.java) -> {
                    bundle.putParcelable("item", item as Parcelable)
                }
                Serializable::class.java.isAssignableFrom(Reward::class.java) -> {
                    bundle.putSerializable("item", item as Serializable)
                }
                else -> {
                    throw UnsupportedOperationException("${Reward::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            return bundle
        }

}
