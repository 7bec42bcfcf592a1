/*
 * Gives the settings screen a set of NavDirections factories. Each factory forwards its arguments
 * unchanged to the NavigationGraphMainDirections function of the same name and returns that
 * result. The class keeps no state, and the only way to use it is through its companion functions.
 * For two of the actions, default values are filled in here before forwarding, so callers that
 * leave them out still get a fixed starting point.
 */
package com.weldavik.app.view.settings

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
 * The private constructor means these functions can only be reached through the companion object.
 */
class SettingsActivityDirections private constructor() {
  companion object {
    /**
     * If startDestination is left out, MyCarStartDestination.DETAIL is sent. The index is passed
     * on without any range check here.
     */
    fun actionToMyCarParking(index: Int,
        startDestination: MyCarStartDestination = MyCarStartDestination.DETAIL):
        NavDirections = NavigationGraphMainDirections.actionToMyCarParking(index,
        startDestination)

    /**
     * Calling actionToRewards() gives the same result as
     * actionToRewards(RewardsStartTab.BONUS_POINTS).
     */
    fun actionToRewards(startTab: RewardsStartTab = RewardsStartTab.BONUS_POINTS):
        NavDirections = NavigationGraphMainDirections.actionToRewards(startTab)

    fun actionRelaunch(): NavDirections = NavigationGraphMainDirections.actionRelaunch()

    fun actionToAnnouncementDetail(item: Announcement): NavDirections =
        NavigationGraphMainDirections.actionToAnnouncementDetail(item)

    fun actionToAppTutorial(): NavDirections =
        NavigationGraphMainDirections.actionToAppTutorial()

    /**
     * Both arguments are required here, because unlike the car and rewards actions this one has no
     * default start tab.
     */
    fun actionToBadges(fromMenu: Boolean, startTab: BadgesStartTab): NavDirections =
        NavigationGraphMainDirections.actionToBadges(fromMenu, startTab)

    fun actionToHappenings(): NavDirections =
        NavigationGraphMainDirections.actionToHappenings()

    fun actionToHome(): NavDirections = NavigationGraphMainDirections.actionToHome()

    fun actionToHomeEvent(id: Int): NavDirections =
        NavigationGraphMainDirections.actionToHomeEvent(id)

    fun actionToInbox(fromPush: Boolean): NavDirections =
        NavigationGraphMainDirections.actionToInbox(fromPush)

    fun actionToParking(fromMenu: Boolean): NavDirections =
        NavigationGraphMainDirections.actionToParking(fromMenu)

    fun actionToPointsRegistration(): NavDirections =
        NavigationGraphMainDirections.actionToPointsRegistration()

    fun actionToProfile(): NavDirections =
        NavigationGraphMainDirections.actionToProfile()

    fun actionToQrCode(): NavDirections =
        NavigationGraphMainDirections.actionToQrCode()

    fun actionToQuestion(): NavDirections =
        NavigationGraphMainDirections.actionToQuestion()

    fun actionToReceiptTutorial(fromHome: Boolean): NavDirections =
        NavigationGraphMainDirections.actionToReceiptTutorial(fromHome)

    fun actionToRedemptions(): NavDirections =
        NavigationGraphMainDirections.actionToRedemptions()

    fun actionToRegister(route: PortalRoute): NavDirections =
        NavigationGraphMainDirections.actionToRegister(route)

    fun actionToSettings(): NavDirections =
        NavigationGraphMainDirections.actionToSettings()

    fun actionToStore(storeType: StoreType, fromMenu: Boolean): NavDirections =
        NavigationGraphMainDirections.actionToStore(storeType, fromMenu)

    fun actionToUnansweredQuestions(fromHome: Boolean): NavDirections =
        NavigationGraphMainDirections.actionToUnansweredQuestions(fromHome)

    fun actionToWallet(): NavDirections =
        NavigationGraphMainDirections.actionToWallet()

    /**
     * The deepLink functions take model objects or ids instead of flags. These are passed on
     * unchanged, so any packing of the arguments is left to NavigationGraphMainDirections.
     */
    fun deepLinkBadges(badge: Badge): NavDirections =
        NavigationGraphMainDirections.deepLinkBadges(badge)

    fun deepLinkHappenings(id: Int): NavDirections =
        NavigationGraphMainDirections.deepLinkHappenings(id)

    fun deepLinkRewards(item: Reward): NavDirections =
        NavigationGraphMainDirections.deepLinkRewards(item)

    /**
     * The store and the promotion type are passed on in the order they are given.
     */
    fun deepLinkStore(item: Store, promotionType: HappeningType): NavDirections =
        NavigationGraphMainDirections.deepLinkStore(item, promotionType)
  }
}
