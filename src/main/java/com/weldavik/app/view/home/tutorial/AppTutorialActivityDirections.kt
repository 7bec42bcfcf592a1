/*
 * Gives the app tutorial screen typed access to the main graph's global actions. Each companion
 * function builds a NavDirections by calling NavigationGraphMainDirections with the same
 * arguments, and the caller passes the result to a NavController. Nothing is stored between calls,
 * so the functions can be called in any order and as often as needed. Only actionToMyCarParking
 * and actionToRewards have default arguments; every other parameter must be supplied.
 */
package com.weldavik.app.view.home.tutorial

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
import com.weldavik.app.view.rewards.reward.RewardsStartTab

/**
 * The private constructor blocks instances, so the functions are reached only through the
 * companion, as in AppTutorialActivityDirections.actionToHome().
 */
class AppTutorialActivityDirections private constructor() {
  companion object {
    /**
     * index is passed straight through, and leaving out startDestination selects DETAIL, so
     * actionToMyCarParking(2) gives the same directions as actionToMyCarParking(2,
     * MyCarStartDestination.DETAIL).
     */
    fun actionToMyCarParking(
      index: Int,
      startDestination: MyCarStartDestination = MyCarStartDestination.DETAIL
    ): NavDirections = NavigationGraphMainDirections.actionToMyCarParking(index, startDestination)

    /**
     * Called with no argument, the rewards action starts on BONUS_POINTS; any other
     * RewardsStartTab must be named explicitly.
     */
    fun actionToRewards(startTab: RewardsStartTab = RewardsStartTab.BONUS_POINTS): NavDirections =
        NavigationGraphMainDirections.actionToRewards(startTab)

    fun actionRelaunch(): NavDirections = NavigationGraphMainDirections.actionRelaunch()

    fun actionToAnnouncementDetail(item: Announcement): NavDirections =
        NavigationGraphMainDirections.actionToAnnouncementDetail(item)

    fun actionToAppTutorial(): NavDirections = NavigationGraphMainDirections.actionToAppTutorial()

    /**
     * Unlike the rewards factory, neither fromMenu nor startTab has a default here, so both must
     * be given.
     */
    fun actionToBadges(fromMenu: Boolean, startTab: BadgesStartTab): NavDirections =
        NavigationGraphMainDirections.actionToBadges(fromMenu, startTab)

    fun actionToHappenings(): NavDirections = NavigationGraphMainDirections.actionToHappenings()

    fun actionToHome(): NavDirections = NavigationGraphMainDirections.actionToHome()

    fun actionToHomeEvent(id: Int): NavDirections = NavigationGraphMainDirections.actionToHomeEvent(id)

    fun actionToInbox(fromPush: Boolean): NavDirections = NavigationGraphMainDirections.actionToInbox(fromPush)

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
     * The deep-link factories take a Badge, Reward or Store object, or an id, and pass it on as
     * the action's argument without looking anything up here.
     */
    fun deepLinkBadges(badge: Badge): NavDirections = NavigationGraphMainDirections.deepLinkBadges(badge)

    fun deepLinkHappenings(id: Int): NavDirections = NavigationGraphMainDirections.deepLinkHappenings(id)

    fun deepLinkRewards(item: Reward): NavDirections = NavigationGraphMainDirections.deepLinkRewards(item)

    /**
     * deepLinkStore is the only deep-link factory with two parameters, and both the Store and its
     * HappeningType are required.
     */
    fun deepLinkStore(item: Store, promotionType: HappeningType): NavDirections =
        NavigationGraphMainDirections.deepLinkStore(item, promotionType)
  }
}
