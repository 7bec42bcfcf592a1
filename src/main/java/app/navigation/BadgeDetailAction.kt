/*
 * Wraps one Badge as a NavDirections value. A NavController uses actionId to pick the action and
 * arguments to fill the destination's Bundle, where the Badge sits under the key "badge".
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.weldavik.app.R
import com.weldavik.app.model.badges.Badge
import java.io.Serializable

data class BadgeDetailAction(
    val badge: Badge
) : NavDirections {
    override val actionId: Int get() = R.id.accessibility_custom_action_4

    /** Arguments handed to the destination. */
    override val arguments: Bundle
        get() {
            val __outArgs = Bundle()
            // The test is on the Badge class, not the instance, so every call takes the same
            // branch; if Badge implements neither interface, the getter throws
            // UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(Badge::class.java)) {
                __outArgs.putParcelable("badge", badge as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Badge::class.java)) {
                __outArgs.putSerializable("badge", badge as Serializable)
            } else {
                throw UnsupportedOperationException(Badge::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return __outArgs
        }

    override fun toString(): String =
        "ActionToDetail(badge=" + badge + ")"

}
