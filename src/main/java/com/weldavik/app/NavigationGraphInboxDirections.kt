/*
 * Builds the NavDirections objects the navigation graph's global actions need, each pairing a
 * fixed R.id action id with a Bundle of arguments. Callers use the companion factory methods.
 * Actions without arguments map to ActionOnlyNavDirections. Actions with arguments map to one
 * nested data class per action, whose arguments getter writes each constructor value into a fresh
 * Bundle under a fixed string key. Object-typed values go in as Parcelable or Serializable, chosen
 * by checking the declared class, so the destination must read them back the same way under the
 * same key.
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
import com.weldavik.app.model.rewards.Reward
import com.weldavik.app.model.store.Store
import com.weldavik.app.view.badges.BadgesStartTab
import com.weldavik.app.view.parking.mycar.MyCarStartDestination
import com.weldavik.app.view.rewards.reward.RewardsStartTab
import java.io.Serializable

/**
 * The private constructor means this outer class is never instantiated; it only groups the
 * companion factories and the nested direction types.
 */
class NavigationGraphInboxDirections private constructor() {
  public companion object {
    /**
     * ActionOnlyNavDirections carries just the action id and an empty argument Bundle, so the
     * destination receives no values.
     */
    public fun actionToInbox(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_inbox)

    /**
     * Calling actionToCarList() with no argument yields
     * ActionToCarList(MyCarStartDestination.LIST), whose Bundle holds LIST under
     * "startDestination".
     */
    public fun actionToCarList(startDestination: MyCarStartDestination = MyCarStartDestination.LIST):
        NavDirections = ActionToCarList(startDestination)

    /**
     * The default of false applies only when the caller omits approvalStatus; the Bundle always
     * carries the key either way.
     */
    public fun actionToPointsRegistration(approvalStatus: Boolean = false): NavDirections =
        ActionToPointsRegistration(approvalStatus)

    /**
     * Omitting startTab selects RewardsStartTab.BONUS_POINTS, the same default the ActionToRewards
     * constructor declares.
     */
    public fun actionToRewards(startTab: RewardsStartTab = RewardsStartTab.BONUS_POINTS):
        NavDirections = ActionToRewards(startTab)

    public fun actionToBadgeDetail(badge: Badge): NavDirections = ActionToBadgeDetail(badge)

    /**
     * Both arguments are required here because ActionToBadges declares no defaults for them.
     */
    public fun actionToBadges(fromMenu: Boolean, startTab: BadgesStartTab): NavDirections =
        ActionToBadges(fromMenu, startTab)

    /**
     * For example, actionToHappeningDetail(42) produces a Bundle whose "id" entry is the Int 42.
     */
    public fun actionToHappeningDetail(id: Int): NavDirections = ActionToHappeningDetail(id)

    public fun actionToHappenings(): NavDirections = ActionOnlyNavDirections(R.id.action_to_happenings)

    public fun actionToHome(): NavDirections = ActionOnlyNavDirections(R.id.action_to_home)

    public fun actionToHomeEvent(): NavDirections = ActionOnlyNavDirections(R.id.action_to_home_event)

    public fun actionToParking(fromMenu: Boolean): NavDirections = ActionToParking(fromMenu)

    public fun actionToProfile(): NavDirections = ActionOnlyNavDirections(R.id.action_to_profile)

    public fun actionToQrCode(): NavDirections = ActionOnlyNavDirections(R.id.action_to_qr_code)

    public fun actionToQuestion(): NavDirections = ActionOnlyNavDirections(R.id.action_to_question)

    /**
     * fromHome is passed through unchanged as a Boolean under the key "fromHome".
     */
    public fun actionToReceiptTutorial(fromHome: Boolean): NavDirections =
        ActionToReceiptTutorial(fromHome)

    public fun actionToRedemptions(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_redemptions)

    public fun actionToRegister(route: PortalRoute): NavDirections = ActionToRegister(route)

    public fun actionToRewardDetail(item: Reward): NavDirections = ActionToRewardDetail(item)

    public fun actionToSettings(): NavDirections = ActionOnlyNavDirections(R.id.action_to_settings)

    /**
     * The Bundle receives storeType first, then fromMenu; a storeType class that is neither
     * Parcelable nor Serializable throws before fromMenu is written.
     */
    public fun actionToStore(storeType: StoreType, fromMenu: Boolean): NavDirections =
        ActionToStore(storeType, fromMenu)

    /**
     * Both item and promotionType go through the Parcelable-or-Serializable check, and the item
     * check runs first.
     */
    public fun actionToStoreDetail(item: Store, promotionType: HappeningType): NavDirections =
        ActionToStoreDetail(item, promotionType)

    public fun actionToTransaction(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_transaction)

    public fun actionToUnansweredQuestions(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_unanswered_questions)
  }

  /**
   * Being a data class, two instances compare equal when startDestination matches; actionId is
   * declared in the body, so it is left out of equals and hashCode.
   */
  public data class ActionToCarList(
    public val startDestination: MyCarStartDestination = MyCarStartDestination.LIST,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_car_list

    /**
     * The getter builds a new Bundle on every read, so changing the returned Bundle does not
     * affect later reads.
     */
    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The check looks at the declared class, not the runtime value, so every instance takes
        // the same branch. A Kotlin enum class counts as Serializable through java.lang.Enum
        // unless it also implements Parcelable. With no else branch here, a type that matches
        // neither check leaves "startDestination" out of the Bundle without raising an error.
        if (Parcelable::class.java.isAssignableFrom(MyCarStartDestination::class.java)) {
          result.putParcelable("startDestination", this.startDestination as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MyCarStartDestination::class.java)) {
          result.putSerializable("startDestination", this.startDestination as Serializable)
        }
        return result
      }
  }

  public data class ActionToPointsRegistration(
    public val approvalStatus: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_points_registration

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // putBoolean always writes the key, so a false value is still present in the Bundle rather
        // than missing.
        result.putBoolean("approvalStatus", this.approvalStatus)
        return result
      }
  }

  public data class ActionToRewards(
    public val startTab: RewardsStartTab = RewardsStartTab.BONUS_POINTS,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_rewards

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // As in ActionToCarList, the else branch is absent, so a type that matches neither check
        // leaves "startTab" unset instead of throwing.
        if (Parcelable::class.java.isAssignableFrom(RewardsStartTab::class.java)) {
          result.putParcelable("startTab", this.startTab as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RewardsStartTab::class.java)) {
          result.putSerializable("startTab", this.startTab as Serializable)
        }
        return result
      }
  }

  public data class ActionToBadgeDetail(
    public val badge: Badge,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_badge_detail

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // Because the cast follows a successful isAssignableFrom check on the same class, the cast
        // to Parcelable cannot fail for a non-null badge.
        if (Parcelable::class.java.isAssignableFrom(Badge::class.java)) {
          result.putParcelable("badge", this.badge as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Badge::class.java)) {
          result.putSerializable("badge", this.badge as Serializable)
        } else {
          // The exception comes from reading arguments, which happens when navigation consumes the
          // directions, not when ActionToBadgeDetail is constructed.
          throw UnsupportedOperationException(Badge::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public data class ActionToBadges(
    public val fromMenu: Boolean,
    public val startTab: BadgesStartTab,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_badges

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putBoolean("fromMenu", this.fromMenu)
        // Writing "fromMenu" before "startTab" has no effect on the result, because the keys are
        // distinct and a Bundle does not keep insertion order.
        if (Parcelable::class.java.isAssignableFrom(BadgesStartTab::class.java)) {
          result.putParcelable("startTab", this.startTab as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BadgesStartTab::class.java)) {
          result.putSerializable("startTab", this.startTab as Serializable)
        } else {
          throw UnsupportedOperationException(BadgesStartTab::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public data class ActionToHappeningDetail(
    public val id: Int,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_happening_detail

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The Int goes in under the generic key "id", so the receiving side must read exactly that
        // key to get it back.
        result.putInt("id", this.id)
        return result
      }
  }

  public data class ActionToParking(
    public val fromMenu: Boolean,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_parking

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // Every read of arguments yields a Bundle containing only "fromMenu".
        result.putBoolean("fromMenu", this.fromMenu)
        return result
      }
  }

  public data class ActionToReceiptTutorial(
    public val fromHome: Boolean,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_receipt_tutorial

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putBoolean("fromHome", this.fromHome)
        return result
      }
  }

  public data class ActionToRegister(
    public val route: PortalRoute,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_register

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The "route" key is filled using the first interface PortalRoute's class implements,
        // checking Parcelable before Serializable. If it implements neither, reading arguments
        // throws.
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

  public data class ActionToRewardDetail(
    public val item: Reward,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_reward_detail

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The Reward is stored under "item", the same key ActionToStoreDetail uses for a Store.
        // The destination therefore has to know which of the two types to read back.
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

  public data class ActionToStore(
    public val storeType: StoreType,
    public val fromMenu: Boolean,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_store

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // Each call repeats this class check, since the branch is chosen when arguments is read,
        // not cached.
        if (Parcelable::class.java.isAssignableFrom(StoreType::class.java)) {
          result.putParcelable("storeType", this.storeType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(StoreType::class.java)) {
          result.putSerializable("storeType", this.storeType as Serializable)
        } else {
          throw UnsupportedOperationException(StoreType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // fromMenu is reached only after storeType was stored successfully.
        result.putBoolean("fromMenu", this.fromMenu)
        return result
      }
  }

  public data class ActionToStoreDetail(
    public val item: Store,
    public val promotionType: HappeningType,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_store_detail

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // A failure on Store throws before promotionType is examined, so no partial Bundle is
        // returned.
        if (Parcelable::class.java.isAssignableFrom(Store::class.java)) {
          result.putParcelable("item", this.item as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Store::class.java)) {
          result.putSerializable("item", this.item as Serializable)
        } else {
          throw UnsupportedOperationException(Store::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // This second check is independent of the first, so Store and HappeningType may each take
        // a different storage branch.
        if (Parcelable::class.java.isAssignableFrom(HappeningType::class.java)) {
          result.putParcelable("promotionType", this.promotionType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(HappeningType::class.java)) {
          result.putSerializable("promotionType", this.promotionType as Serializable)
        } else {
          throw UnsupportedOperationException(HappeningType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
