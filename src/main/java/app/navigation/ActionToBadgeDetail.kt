/*
 * Carries one Badge to the badge-detail destination under the "badge" key. It is stored as
 * Parcelable when the Badge class implements that interface, else as Serializable, and an
 * UnsupportedOperationException is thrown when it implements neither.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.weldavik.app.R
import com.weldavik.app.model.badges.Badge
import java.io.Serializable

data class ActionToBadgeDetail(val badge: Badge) : NavDirections {
    override val actionId: Int = R.id.action_to_badge_detail
    override val arguments: Bundle
        get() {
            // A new Bundle is built on each read of arguments, so no caller gets a Bundle returned
            // by an earlier read.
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
