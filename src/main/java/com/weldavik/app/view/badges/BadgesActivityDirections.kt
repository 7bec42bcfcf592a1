/*
 * Exposes the navigation actions reachable from the badges activity as companion functions, and
 * each one returns the NavDirections built by the NavigationGraphMainDirections function of the
 * same name, with its arguments passed through unchanged. No state is kept and no call order is
 * needed, so the result can be handed straight to NavController.navigate. Two functions add
 * default arguments so that callers may leave them out.
 */
package com.weldavik.app.view.badges

import androidx.navigation.NavDirections

import com.weldavik.app.NavigationGraphMainDirections
import com.weldavik.app.model.badges.Badge
import com.weldavik.app.model.enums.HappeningType
import com.weldavik.app.model.enums.PortalRoute
import com.weldavik.app.model.enums.StoreType
import com.weldavik.app.model.home.Announcement
import com.weldavik.app.model.rewards.Reward
import com.weldavik.app.model.store.Store
import com.weldavik.app.view.parking.mycar.MyCarStartDestination
import com.weldavik.app.view.rewards.reward.RewardsStartTab

/**
 * The private constructor stops instances from being made, so only the companion functions can be
 * used.
 */
class BadgesActivityDirections private constructor() {
  companion object {
    public fun actionRelaunch(): NavDirections = NavigationGraphMainDirections.actionRelaunch()

    public fun actionToHome(): NavDirections = NavigationGraphMainDirections.actionToHome()

    /**
     * The id is forwarded as is, and nothing here checks its range.
     */
    public fun actionToHomeEvent(id: Int): NavDirections =
        NavigationGraphMainDirections.actionToHomeEvent(id)

    public fun actionToAppTutorial(): NavDirections =
        NavigationGraphMainDirections.actionToAppTutorial()

    public fun actionToAnnouncementDetail(item: Announcement): NavDirections =
        NavigationGraphMainDirections.actionToAnnouncementDetail(item)

    /**
     * Calling actionToRewards() with no argument is the same as calling
     * actionToRewards(RewardsStartTab.BONUS_POINTS).
     */
    public fun actionToRewards(startTab: RewardsStartTab = RewardsStartTab.BONUS_POINTS):
        NavDirections = NavigationGraphMainDirections.actionToRewards(startTab)

    /**
     * Both the store type and the fromMenu flag are forwarded untouched, so any behaviour that
     * depends on the menu flag belongs to the destination.
     */
    public fun actionToStore(storeType: StoreType, fromMenu: Boolean): NavDirections =
        NavigationGraphMainDirections.actionToStore(storeType, fromMenu)

    public fun actionToHappenings(): NavDirections =
        NavigationGraphMainDirections.actionToHappenings()

    public fun actionToQrCode(): NavDirections = NavigationGraphMainDirections.actionToQrCode()

    public fun actionToPointsRegistration(): NavDirections =
        NavigationGraphMainDirections.actionToPointsRegistration()

    public fun actionToWallet(): NavDirections = NavigationGraphMainDirections.actionToWallet()

    public fun actionToParking(fromMenu: Boolean): NavDirections =
        NavigationGraphMainDirections.actionToParking(fromMenu)

    /**
     * If startDestination is left out it becomes MyCarStartDestination.DETAIL, while index must
     * always be supplied.
     */
    public fun actionToMyCarParking(index: Int, startDestination: MyCarStartDestination =
        MyCarStartDestination.DETAIL): NavDirections =
        NavigationGraphMainDirections.actionToMyCarParking(index, startDestination)

    public fun actionToSettings(): NavDirections = NavigationGraphMainDirections.actionToSettings()

    public fun actionToReceiptTutorial(fromHome: Boolean): NavDirections =
        NavigationGraphMainDirections.actionToReceiptTutorial(fromHome)

    public fun actionToProfile(): NavDirections = NavigationGraphMainDirections.actionToProfile()

    public fun actionToUnansweredQuestions(fromHome: Boolean): NavDirections =
        NavigationGraphMainDirections.actionToUnansweredQuestions(fromHome)

    public fun actionToQuestion(): NavDirections = NavigationGraphMainDirections.actionToQuestion()

    /**
     * Unlike actionToRewards, startTab has no default here, so every caller must choose the badges
     * tab explicitly.
     */
    public fun actionToBadges(fromMenu: Boolean, startTab: BadgesStartTab): NavDirections =
        NavigationGraphMainDirections.actionToBadges(fromMenu, startTab)

    public fun actionToInbox(fromPush: Boolean): NavDirections =
        NavigationGraphMainDirections.actionToInbox(fromPush)

    public fun actionToRedemptions(): NavDirections =
        NavigationGraphMainDirections.actionToRedemptions()

    public fun actionToRegister(route: PortalRoute): NavDirections =
        NavigationGraphMainDirections.actionToRegister(route)

    /**
     * The deep-link variants take a model object or an id instead of flags, and forward it to the
     * matching deep-link action.
     */
    public fun deepLinkBadges(badge: Badge): NavDirections =
        NavigationGraphMainDirections.deepLinkBadges(badge)

    public fun deepLinkHappenings(id: Int): NavDirections =
        NavigationGraphMainDirections.deepLinkHappenings(id)

    public fun deepLinkRewards(item: Reward): NavDirections =
        NavigationGraphMainDirections.deepLinkRewards(item)

    /**
     * A store deep link needs both the store and a HappeningType, and the two are forwarded
     * together.
     */
    public fun deepLinkStore(item: Store, promotionType: HappeningType): NavDirections =
        NavigationGraphMainDirections.deepLinkStore(item, promotionType)
  }
}
