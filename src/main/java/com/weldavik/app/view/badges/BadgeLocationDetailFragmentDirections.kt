/*
 * Builds the navigation requests that leave the badge location detail screen. Five of the six
 * factory methods hand off to NavigationBadgesDetailDirections, so their destinations and argument
 * keys are defined there. Only the location action is built locally, as a NavDirections that
 * carries one BadgeLocation under the key "location". A navigator uses actionId to pick the
 * destination and arguments to fill its bundle.
 */
package com.weldavik.app.view.badges

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.weldavik.app.NavigationBadgesDetailDirections
import com.weldavik.app.R
import com.weldavik.app.model.badges.BadgeLocation
import com.weldavik.app.model.enums.PortalRoute
import com.weldavik.app.model.rewards.Reward
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated, so callers reach these actions
 * only through the companion object.
 */
class BadgeLocationDetailFragmentDirections private constructor() {
    data class ActionToLocation(
        val location: BadgeLocation
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_location

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()

                // The test checks the declared class, not the runtime value, so every call takes
                // the same branch. Parcelable is checked first, so a type that implements both
                // interfaces is stored as a Parcelable.
                if (Parcelable::class.java.isAssignableFrom(BadgeLocation::class.java)) {
                    result.putParcelable("location", location as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BadgeLocation::class.java))
                    result.putSerializable("location", location as Serializable)
                else throw UnsupportedOperationException(BadgeLocation::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")

                return result
            }

    }

    companion object {
        fun actionToRegister(route: PortalRoute): NavDirections {
            return NavigationBadgesDetailDirections.actionToRegister(route)
        }

        fun actionToActivities(): NavDirections {
            return NavigationBadgesDetailDirections.actionToActivities()
        }

        fun actionToInfo(headline: String, body: String): NavDirections {
            return NavigationBadgesDetailDirections.actionToInfo(headline, body)
        }

        fun actionToReward(item: Reward): NavDirections {
            return NavigationBadgesDetailDirections.actionToReward(item)
        }

        fun actionToRedemption(item: Reward): NavDirections {
            return NavigationBadgesDetailDirections.actionToRedemption(item)
        }

        /**
         * This is the only factory here that returns the local ActionToLocation instead of handing
         * off to the shared directions.
         */
        fun actionToLocation(location: BadgeLocation): NavDirections {
            return ActionToLocation(location)
        }
    }
}
