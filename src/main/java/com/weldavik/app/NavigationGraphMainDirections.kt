/*
 * Builds the navigation requests for the main navigation graph, pairing each action or deep-link
 * resource id with the arguments that destination expects. Callers go through the companion-object
 * factory functions. Actions with no arguments return ActionOnlyNavDirections. The others return a
 * nested data class whose arguments getter copies its constructor values into a fresh Bundle under
 * fixed string keys, which must match the argument names the receiving destination reads. Object
 * and enum values are stored as Parcelable when their class implements it, otherwise as
 * Serializable, and most classes throw when the class implements neither.
 */
package com.weldavik.app

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.weldavik.app.model.badges.Badge
import com.weldavik.app.model.enums.HappeningType
import com.weldavik.app.model.enums.PortalRoute
import com.weldavik.app.model.enums.StoreType
import com.weldavik.app.model.home.Announcement
import com.weldavik.app.model.rewards.Reward
import com.weldavik.app.model.store.Store
import com.weldavik.app.view.badges.BadgesStartTab
import com.weldavik.app.view.parking.mycar.MyCarStartDestination
import com.weldavik.app.view.rewards.reward.RewardsStartTab
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated; only its nested classes and
 * companion object are used.
 */
class NavigationGraphMainDirections private constructor() {
  public data class ActionToRegister(
    public val route: PortalRoute,
  ) : NavDirections {
    /**
     * The navigation controller resolves this id against the current destination's actions, so it
     * must name an action reachable from wherever navigate is called.
     */
    public override val actionId: Int = R.id.action_to_register

    /**
     * The getter runs on every read and builds a new Bundle each time, so editing a returned
     * Bundle has no effect on later reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check tests the declared class, not the runtime value, so the same branch is taken
        // for every instance. A Kotlin enum extends java.lang.Enum, which implements Serializable.
        // An enum PortalRoute that is not Parcelable therefore lands in the putSerializable
        // branch.
        if (Parcelable::class.java.isAssignableFrom(PortalRoute::class.java)) {
          result.putParcelable("route", this.route as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PortalRoute::class.java)) {
          result.putSerializable("route", this.route as Serializable)
        } else {
          // Because the check depends only on the class, this throws on every read of arguments
          // once reached, not just for particular values.
          throw UnsupportedOperationException(PortalRoute::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * As a data class, two instances with the same fromHome value compare equal and share a hash
   * code.
   */
  public data class ActionToReceiptTutorial(
    public val fromHome: Boolean,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_receipt_tutorial

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // A primitive boolean needs no type check and is stored directly under the fixed key.
        result.putBoolean("fromHome", this.fromHome)
        return result
      }
  }

  /**
   * The default lets callers omit startTab, in which case the bundle carries BONUS_POINTS.
   */
  public data class ActionToRewards(
    public val startTab: RewardsStartTab =
        com.weldavik.app.view.rewards.reward.RewardsStartTab.BONUS_POINTS,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_rewards

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Unlike the other type checks, there is no throwing branch here. If RewardsStartTab were
        // neither Parcelable nor Serializable, the startTab key would simply be left out of the
        // bundle.
        if (Parcelable::class.java.isAssignableFrom(RewardsStartTab::class.java)) {
          result.putParcelable("startTab", this.startTab as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RewardsStartTab::class.java)) {
          result.putSerializable("startTab", this.startTab as Serializable)
        }
        return result
      }
  }

  public data class ActionToUnansweredQuestions(
    public val fromHome: Boolean,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_unanswered_questions

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("fromHome", this.fromHome)
        return result
      }
  }

  public data class ActionToInbox(
    public val fromPush: Boolean,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_inbox

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("fromPush", this.fromPush)
        return result
      }
  }

  public data class ActionToParking(
    public val fromMenu: Boolean,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_parking

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("fromMenu", this.fromMenu)
        return result
      }
  }

  /**
   * Carries two arguments. Both are written to the same bundle under separate keys, so the order
   * of the puts does not matter.
   */
  public data class ActionToStore(
    public val storeType: StoreType,
    public val fromMenu: Boolean,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_store

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(StoreType::class.java)) {
          result.putParcelable("storeType", this.storeType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(StoreType::class.java)) {
          result.putSerializable("storeType", this.storeType as Serializable)
        } else {
          // Throwing here happens before fromMenu is written, so no partially filled bundle is
          // ever returned.
          throw UnsupportedOperationException(StoreType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("fromMenu", this.fromMenu)
        return result
      }
  }

  public data class ActionToHomeEvent(
    public val id: Int,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_home_event

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The id is passed through unchecked; zero or negative values reach the destination as-is.
        result.putInt("id", this.id)
        return result
      }
  }

  /**
   * The argument order, fromMenu then startTab, matches the companion factory and differs from the
   * order of the puts below. Positional calls must follow the constructor order.
   */
  public data class ActionToBadges(
    public val fromMenu: Boolean,
    public val startTab: BadgesStartTab,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_badges

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("fromMenu", this.fromMenu)
        if (Parcelable::class.java.isAssignableFrom(BadgesStartTab::class.java)) {
          result.putParcelable("startTab", this.startTab as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BadgesStartTab::class.java)) {
          result.putSerializable("startTab", this.startTab as Serializable)
        } else {
          throw UnsupportedOperationException(BadgesStartTab::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * With only index given, startDestination falls back to DETAIL. For example,
   * actionToMyCarParking(2) yields index 2 and DETAIL.
   */
  public data class ActionToMyCarParking(
    public val index: Int,
    public val startDestination: MyCarStartDestination =
        com.weldavik.app.view.parking.mycar.MyCarStartDestination.DETAIL,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_my_car_parking

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // As with ActionToRewards, a type implementing neither interface would drop the
        // startDestination key instead of throwing; index is still written afterwards.
        if (Parcelable::class.java.isAssignableFrom(MyCarStartDestination::class.java)) {
          result.putParcelable("startDestination", this.startDestination as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MyCarStartDestination::class.java)) {
          result.putSerializable("startDestination", this.startDestination as Serializable)
        }
        result.putInt("index", this.index)
        return result
      }
  }

  /**
   * Passes the whole Badge object rather than an identifier, so Badge must be Parcelable or
   * Serializable or every navigation through this link throws.
   */
  public data class DeepLinkBadges(
    public val badge: Badge,
  ) : NavDirections {
    public override val actionId: Int = R.id.deepLink_badges

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Badge::class.java)) {
          result.putParcelable("badge", this.badge as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Badge::class.java)) {
          result.putSerializable("badge", this.badge as Serializable)
        } else {
          throw UnsupportedOperationException(Badge::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public data class DeepLinkRewards(
    public val item: Reward,
  ) : NavDirections {
    /**
     * Uses a deep-link id rather than an action id, but it is resolved by the controller the same
     * way.
     */
    public override val actionId: Int = R.id.deepLink_rewards

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key is "item", the same key DeepLinkStore and ActionToAnnouncementDetail use, so
        // each receiving destination tells the types apart only by its own declared argument type.
        if (Parcelable::class.java.isAssignableFrom(Reward::class.java)) {
          result.putParcelable("item", this.item as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Reward::class.java)) {
          result.putSerializable("item", this.item as Serializable)
        } else {
          throw UnsupportedOperationException(Reward::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public data class DeepLinkHappenings(
    public val id: Int,
  ) : NavDirections {
    public override val actionId: Int = R.id.deepLink_happenings

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Uses the same "id" key and Int type as ActionToHomeEvent, but targets a different
        // resource id.
        result.putInt("id", this.id)
        return result
      }
  }

  public data class DeepLinkStore(
    public val item: Store,
    public val promotionType: HappeningType,
  ) : NavDirections {
    public override val actionId: Int = R.id.deepLink_store

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Store is checked first; if it throws, the promotionType check below is never reached.
        if (Parcelable::class.java.isAssignableFrom(Store::class.java)) {
          result.putParcelable("item", this.item as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Store::class.java)) {
          result.putSerializable("item", this.item as Serializable)
        } else {
          throw UnsupportedOperationException(Store::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Each argument gets its own type check, so one object may go in as Parcelable and the
        // other as Serializable within the same bundle.
        if (Parcelable::class.java.isAssignableFrom(HappeningType::class.java)) {
          result.putParcelable("promotionType", this.promotionType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(HappeningType::class.java)) {
          result.putSerializable("promotionType", this.promotionType as Serializable)
        } else {
          throw UnsupportedOperationException(HappeningType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public data class ActionToAnnouncementDetail(
    public val item: Announcement,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_announcement_detail

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Announcement follows the same Parcelable, then Serializable, then throw order as the
        // deep-link classes.
        if (Parcelable::class.java.isAssignableFrom(Announcement::class.java)) {
          result.putParcelable("item", this.item as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Announcement::class.java)) {
          result.putSerializable("item", this.item as Serializable)
        } else {
          throw UnsupportedOperationException(Announcement::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * The factory functions are the intended entry points; each one forwards its parameters
   * unchanged to the matching constructor or wraps a bare id.
   */
  public companion object {
    /**
     * ActionOnlyNavDirections carries just the action id and an empty argument bundle.
     */
    public fun actionRelaunch(): NavDirections = ActionOnlyNavDirections(R.id.action_relaunch)

    public fun actionToAnnouncementDetail(item: Announcement): NavDirections =
        ActionToAnnouncementDetail(item)

    public fun actionToAppTutorial(): NavDirections = ActionOnlyNavDirections(R.id.action_to_app_tutorial)

    public fun actionToBadges(fromMenu: Boolean, startTab: BadgesStartTab): NavDirections =
        ActionToBadges(fromMenu, startTab)

    public fun actionToHappenings(): NavDirections = ActionOnlyNavDirections(R.id.action_to_happenings)

    public fun actionToHome(): NavDirections = ActionOnlyNavDirections(R.id.action_to_home)

    public fun actionToHomeEvent(id: Int): NavDirections = ActionToHomeEvent(id)

    public fun actionToInbox(fromPush: Boolean): NavDirections = ActionToInbox(fromPush)

    /**
     * Repeats the class default, so callers omitting startDestination here get DETAIL just as they
     * would from the constructor.
     */
    public fun actionToMyCarParking(index: Int,
        startDestination: MyCarStartDestination =
            com.weldavik.app.view.parking.mycar.MyCarStartDestination.DETAIL): NavDirections =
        ActionToMyCarParking(index, startDestination)

    public fun actionToParking(fromMenu: Boolean): NavDirections = ActionToParking(fromMenu)

    public fun actionToPointsRegistration(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_points_registration)

    public fun actionToProfile(): NavDirections = ActionOnlyNavDirections(R.id.action_to_profile)

    public fun actionToQrCode(): NavDirections = ActionOnlyNavDirections(R.id.action_to_qr_code)

    public fun actionToQuestion(): NavDirections = ActionOnlyNavDirections(R.id.action_to_question)

    public fun actionToReceiptTutorial(fromHome: Boolean): NavDirections =
        ActionToReceiptTutorial(fromHome)

    public fun actionToRedemptions(): NavDirections = ActionOnlyNavDirections(R.id.action_to_redemptions)

    public fun actionToRegister(route: PortalRoute): NavDirections = ActionToRegister(route)

    /**
     * Calling actionToRewards() with no argument produces a bundle whose startTab is BONUS_POINTS.
     */
    public fun actionToRewards(startTab: RewardsStartTab =
        com.weldavik.app.view.rewards.reward.RewardsStartTab.BONUS_POINTS): NavDirections =
        ActionToRewards(startTab)

    public fun actionToSettings(): NavDirections = ActionOnlyNavDirections(R.id.action_to_settings)

    /**
     * The parameter order matches the constructor, so storeType and fromMenu are forwarded
     * positionally without reordering.
     */
    public fun actionToStore(storeType: StoreType, fromMenu: Boolean): NavDirections =
        ActionToStore(storeType, fromMenu)

    public fun actionToUnansweredQuestions(fromHome: Boolean): NavDirections =
        ActionToUnansweredQuestions(fromHome)

    public fun actionToWallet(): NavDirections = ActionOnlyNavDirections(R.id.action_to_wallet)

    public fun deepLinkBadges(badge: Badge): NavDirections = DeepLinkBadges(badge)

    public fun deepLinkHappenings(id: Int): NavDirections = DeepLinkHappenings(id)

    public fun deepLinkRewards(item: Reward): NavDirections = DeepLinkRewards(item)

    /**
     * Both arguments are required here. The type checks in DeepLinkStore run only when its
     * arguments are read, not when this function builds the object.
     */
    public fun deepLinkStore(item: Store, promotionType: HappeningType): NavDirections =
        DeepLinkStore(item, promotionType)
  }
}
