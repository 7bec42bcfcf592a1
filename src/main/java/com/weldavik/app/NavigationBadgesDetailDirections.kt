/*
 * Builds the navigation directions for each action leaving the badge-detail screen. The companion
 * factories wrap their arguments in small data classes. Each data class has an actionId that names
 * the navigation resource and an arguments getter that packs the values into a fresh Bundle under
 * fixed keys. A NavController reads both from the returned object, and no state is shared between
 * instances.
 */
package com.weldavik.app

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.weldavik.app.model.enums.PortalRoute
import com.weldavik.app.model.rewards.Reward
import java.io.Serializable

/**
 * The private constructor keeps this class from being instantiated, so callers use only the nested
 * types and the companion factories.
 */
class NavigationBadgesDetailDirections private constructor() {
  public data class ActionToRegister(
    public val route: PortalRoute
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_register

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check looks at the declared class, not the runtime value, so every read of arguments
        // takes the same branch. Parcelable is tested first, so a type that is both Parcelable and
        // Serializable is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(PortalRoute::class.java)) {
          result.putParcelable("route", this.route as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PortalRoute::class.java)) {
          result.putSerializable("route", this.route as Serializable)
        } else {
          // This throws only when arguments is read, not when the direction is built, so an
          // unsupported type fails at navigation time.
          throw UnsupportedOperationException(PortalRoute::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public data class ActionToReward(
    public val `item`: Reward
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_reward

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // ActionToReward and ActionToRedemption store the same Reward under the same "item" key
        // and differ only in actionId, so one argument shape serves two destinations.
        if (Parcelable::class.java.isAssignableFrom(Reward::class.java)) {
          result.putParcelable("item", this.item as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Reward::class.java)) {
          result.putSerializable("item", this.item as Serializable)
        } else {
          throw UnsupportedOperationException(Reward::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public data class ActionToRedemption(
    public val `item`: Reward
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_redemption

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Reward::class.java)) {
          result.putParcelable("item", this.item as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Reward::class.java)) {
          result.putSerializable("item", this.item as Serializable)
        } else {
          throw UnsupportedOperationException(Reward::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public data class ActionToInfo(
    public val headline: String,
    public val body: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_info

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Both keys are always written because the properties are non-null Strings.
        result.putString("headline", this.headline)
        result.putString("body", this.body)
        return result
      }
  }

  public companion object {
    /**
     * With no arguments, the library's ActionOnlyNavDirections carries only the action id and an
     * empty bundle.
     */
    public fun actionToActivities(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_activities)

    public fun actionToRegister(route: PortalRoute): NavDirections = ActionToRegister(route)

    public fun actionToReward(`item`: Reward): NavDirections = ActionToReward(item)

    public fun actionToRedemption(`item`: Reward): NavDirections = ActionToRedemption(item)

    public fun actionToInfo(headline: String, body: String): NavDirections = ActionToInfo(headline,
        body)
  }
}
