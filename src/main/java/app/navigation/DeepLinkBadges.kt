/*
 * Carries a Badge to the deepLinkBadges action id. It writes the value under the same "badge" key,
 * with the same Parcelable-or-Serializable rules, as ActionToBadgeDetail.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.weldavik.app.R
import com.weldavik.app.model.badges.Badge
import java.io.Serializable

data class DeepLinkBadges(val badge: Badge) : NavDirections {
    override val actionId: Int = R.id.deepLinkBadges
    override val arguments: Bundle
        get() {
            // A fresh Bundle is built on each read, and the getter throws
            // UnsupportedOperationException when the Badge class implements neither interface.
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(Badge::class.java)) {
                @Suppress("UNCHECKED_CAST")
                result.putParcelable("badge", this.badge as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Badge::class.java)) {
                result.putSerializable("badge", this.badge as Serializable)
            } else {
                throw UnsupportedOperationException(Badge::class.java.name +
                        " must implement Parcelable or Serializable or must" +
                        " be an Enum.")
            }
            return result
        }
}
