/*
 * Gives the rewards screen its navigation targets, each one a function that forwards its arguments
 * unchanged to the matching function of NavigationGraphMainDirections and returns the
 * NavDirections built there. No state is kept here, and the class cannot be instantiated, so every
 * call goes through the companion. The functions fall into plain actions, some carrying flags, ids
 * or start tabs, and deepLink functions that carry a model object or id. Changing a signature here
 * means matching it to NavigationGraphMainDirections, since the arguments are passed straight
 * through.
 */
package com.weldavik.app.view.rewards.reward

import androidx.navigation.NavDirections

import com.weldavik.app.NavigationGraphMainDirections
import com.weldavik.app.model.badges.Badge
import com.weldavik.app.model.enums.HappeningType
import com.weldavik.app.model.enums.PortalRoute
import com.weldavik.app.model.enums.StoreType
import com.weldavik.app.model.home.Announcement
import com.weldavik.app.model.rewards.Reward
import com.weldavik.app.model.store.Store
import com.weldavik.app.view.badges.BadgesStartTab
import com.weldavik.app.view.parking.mycar.MyCarStartDestination

/**
 * The private constructor leaves the companion as the only way in, so callers write
 * RewardsActivityDirections.actionToHome() and the like.
 */
class RewardsActivityDirections private constructor() {
  companion object {
    /**
     * index is passed through untouched; when startDestination is omitted, the My Car screen is
     * asked to open on DETAIL.
     */
    fun actionToMyCarParking(
      index: Int,
      startDestination: MyCarStartDestination = MyCarStartDestination.DETAIL
    ): NavDirections = NavigationGraphMainDirections.actionToMyCarParking(index,
        startDestination)

    /**
     * Without an argument this asks for the BONUS_POINTS tab, so actionToRewards() and
     * actionToRewards(RewardsStartTab.BONUS_POINTS) pass the same tab.
     */
    fun actionToRewards(startTab: RewardsStartTab = RewardsStartTab.BONUS_POINTS): NavDirections =
        NavigationGraphMainDirections.actionToRewards(startTab)

    fun actionRelaunch(): NavDirections = NavigationGraphMainDirections.actionRelaunch()

    fun actionToAnnouncementDetail(item: Announcement): NavDirections =
        NavigationGraphMainDirections.actionToAnnouncementDetail(item)

    fun actionToAppTutorial(): NavDirections = NavigationGraphMainDirections.actionToAppTutorial()

    fun actionToBadges(fromMenu: Boolean, startTab: BadgesStartTab): NavDirections =
        NavigationGraphMainDirections.actionToBadges(fromMenu, startTab)

    fun actionToHappenings(): NavDirections = NavigationGraphMainDirections.actionToHappenings()

    fun actionToHome(): NavDirections = NavigationGraphMainDirections.actionToHome()

    fun actionToHomeEvent(id: Int): NavDirections =
        NavigationGraphMainDirections.actionToHomeEvent(id)

    fun actionToInbox(fromPush: Boolean): NavDirections =
        NavigationGraphMainDirections.actionToInbox(fromPush)

    fun actionToParking(fromMenu: Boolean): NavDirections =
        NavigationGraphMainDirections.actionToParking(fromMenu)

    fun actionToPointsRegistration(): NavDirections =
        NavigationGraphMainDirections.actionToPointsRegistration()

    fun actionToProfile(): NavDirections = NavigationGraphMainDirections.actionToProfile()

    fun actionToQrCode(): NavDirections = NavigationGraphMainDirections.actionToQrCode()

    fun actionToQuestion(): NavDirections = NavigationGraphMainDirections.actionToQuestion()

    fun actionToReceiptTutorial(fromHome: Boolean): NavDirections =
        NavigationGraphMainDirections.actionToReceiptTutorial(fromHome)

    fun actionToRedemptions(): NavDirections = NavigationGraphMainDirections.actionToRedemptions()

    fun actionToRegister(route: PortalRoute): NavDirections =
        NavigationGraphMainDirections.actionToRegister(route)

    fun actionToSettings(): NavDirections = NavigationGraphMainDirections.actionToSettings()

    fun actionToStore(storeType: StoreType, fromMenu: Boolean): NavDirections =
        NavigationGraphMainDirections.actionToStore(storeType, fromMenu)

    fun actionToUnansweredQuestions(fromHome: Boolean): NavDirections =
        NavigationGraphMainDirections.actionToUnansweredQuestions(fromHome)

    fun actionToWallet(): NavDirections = NavigationGraphMainDirections.actionToWallet()

    /**
     * The deepLink functions hand a whole model object or an id to the target rather than a flag,
     * and the target receives that value as its argument.
     */
    fun deepLinkBadges(badge: Badge): NavDirections =
        NavigationGraphMainDirections.deepLinkBadges(badge)

    fun deepLinkHappenings(id: Int): NavDirections =
        NavigationGraphMainDirections.deepLinkHappenings(id)

    fun deepLinkRewards(item: Reward): NavDirections =
        NavigationGraphMainDirections.deepLinkRewards(item)

    fun deepLinkStore(item: Store, promotionType: HappeningType): NavDirections =
        NavigationGraphMainDirections.deepLinkStore(item, promotionType)
  }
}
