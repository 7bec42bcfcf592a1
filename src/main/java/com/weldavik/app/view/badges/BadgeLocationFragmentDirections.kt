/*
 * Builds the navigation requests that leave the badge location screen. One is a floor-plan action
 * that packs name, location and mapLink as three string arguments. The other is a check-in action
 * that carries no arguments.
 */
package com.weldavik.app.view.badges

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.weldavik.app.R

class BadgeLocationFragmentDirections private constructor() {
    data class ActionToFloorPlan(
        val name: String,
        val location: String,
        val mapLink: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_floor_plan

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Each string is stored under a key equal to its property name, and none is
                // skipped, so an empty string is still passed on.
                result.putString("name", this.name)
                result.putString("location", this.location)
                result.putString("mapLink", this.mapLink)
                return result
            }

    }

    companion object {
        fun actionToFloorPlan(
            name: String,
            location: String,
            mapLink: String
        ): NavDirections {
            return ActionToFloorPlan(name, location, mapLink)
        }

        fun actionToCheckIn(): NavDirections {
            // ActionOnlyNavDirections supplies an empty argument bundle, so the check-in
            // destination receives no values from here.
            return ActionOnlyNavDirections(R.id.action_to_check_in)
        }
    }
}
