/*
 * Targets the same action id as ActionToBadges and writes the same "fromMenu" and "startTab" keys,
 * but its constructor callers supply only the tab. The private primary constructor is reached
 * through the secondary one, which sets fromMenu to false. Its toString prints the ActionToBadges
 * name, yet equals still compares the class, so an ActionToBadgesDefault never equals an
 * ActionToBadges.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.weldavik.app.R
import com.weldavik.app.view.badges.BadgesStartTab
import java.io.Serializable

data class ActionToBadgesDefault private constructor(val fromMenu: Boolean, val startTab: BadgesStartTab) : NavDirections {
    // This action is never opened from the menu
    constructor(startTab: BadgesStartTab) : this(false, startTab)

    override val actionId: Int = R.id.action_to_badges
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // For objects built through the secondary constructor this writes false, for example
            // ActionToBadgesDefault(t) gives fromMenu=false and startTab=t.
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

    override fun toString(): String = "ActionToBadges(fromMenu=$fromMenu, startTab=$startTab)"
}
