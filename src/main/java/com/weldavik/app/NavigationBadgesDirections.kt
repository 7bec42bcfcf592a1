/*
 * Produces navigation directions for the two actions from the badge screen: registering with a
 * PortalRoute and opening a Badge in detail. Each data class holds its argument and packs it into
 * a new Bundle whenever arguments is read. The storage method, Parcelable or Serializable, is
 * chosen from the declared type.
 */
package com.weldavik.app

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.weldavik.app.model.badges.Badge
import com.weldavik.app.model.enums.PortalRoute
import java.io.Serializable

class NavigationBadgesDirections private constructor() {
  public data class ActionToRegister(
    public val route: PortalRoute
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_register

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PortalRoute::class.java)) {
          result.putParcelable("route", this.route as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PortalRoute::class.java)) {
          result.putSerializable("route", this.route as Serializable)
        } else {
          throw UnsupportedOperationException(PortalRoute::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Because this is a data class, two directions holding equal badges compare equal.
   */
  public data class ActionToDetail(
    public val badge: Badge
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_detail

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The destination has to read this value back under the "badge" key, using whichever of
        // the two storage methods this branch selected.
        if (Parcelable::class.java.isAssignableFrom(Badge::class.java)) {
          result.putParcelable("badge", this.badge as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Badge::class.java)) {
          result.putSerializable("badge", this.badge as Serializable)
        } else {
          throw UnsupportedOperationException(Badge::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * This uses the same action id and "route" key as the register action on the badge-detail
     * screen.
     */
    public fun actionToRegister(route: PortalRoute): NavDirections = ActionToRegister(route)

    public fun actionToDetail(badge: Badge): NavDirections = ActionToDetail(badge)
  }
}
