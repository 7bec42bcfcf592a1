/*
 * Builds the navigation action to the floor plan screen. Each read of arguments packs the name,
 * location and mapLink strings into a fresh Bundle under matching keys.
 */
package com.weldavik.app.view.happenings

import android.os.Bundle
import androidx.navigation.NavDirections
import com.weldavik.app.R

class HappeningsDetailFragmentDirections private constructor() {
  data class ActionToFloorPlan(
    val name: String,
    val location: String,
    val mapLink: String,
  ) : NavDirections {
    /**
     * The destination is fixed by the action_to_floor_plan resource id.
     */
    override val actionId: Int = R.id.action_to_floor_plan

    override val arguments: Bundle
      get() {
        val result = Bundle()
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
      mapLink: String,
    ): NavDirections = ActionToFloorPlan(name, location, mapLink)
  }
}
