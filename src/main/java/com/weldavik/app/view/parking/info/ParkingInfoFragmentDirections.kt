/*
 * Builds the single navigation action of the parking info screen, which passes an integer id.
 */
package com.weldavik.app.view.parking.info

import android.os.Bundle
import androidx.navigation.NavDirections
import com.weldavik.app.R

class ParkingInfoFragmentDirections private constructor() {
  data class ActionToPromotion(
    val id: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_promotion

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The id is stored as given, with no range check.
        result.putInt("id", this.id)
        return result
      }
  }

  companion object {
    fun actionToPromotion(id: Int): NavDirections = ActionToPromotion(id)
  }
}
