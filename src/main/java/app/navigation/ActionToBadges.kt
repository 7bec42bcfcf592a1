/*
 * Builds arguments for the badges destination from a menu flag and a starting tab. fromMenu is
 * written first and always, then startTab is stored as Parcelable or Serializable depending on the
 * BadgesStartTab class. A type that is neither makes the getter throw before any Bundle is
 * returned.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.weldavik.app.R
import com.weldavik.app.view.badges.BadgesStartTab
import java.io.Serializable

data class ActionToBadges(val fromMenu: Boolean, val startTab: BadgesStartTab) : NavDirections {
    override val actionId: Int = R.id.action_to_badges
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // This is written before the type check, but the partly filled Bundle is dropped if
            // the check throws.
            result.putBoolean("fromMenu", this.fromMenu)
            if (Parcelable::class.java.isAssignableFrom(BadgesStartTab::class.java)) {
                @Suppress("UNCHECKED_CAST")
                result.putParcelable("startTab", this.startTab as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(BadgesStartTab::class.java)) {
                result.putSerializable("startTab", this.startTab)
            } else {
                throw UnsupportedOperationException(BadgesStartTab::class.java.name +
                        " must implement Parcelable or Serializable or must" +
                        " be an Enum.")
            }
            return result
        }
}
