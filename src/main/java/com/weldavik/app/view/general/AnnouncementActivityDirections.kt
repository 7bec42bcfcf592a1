/*
 * Gives the announcement screen its outgoing navigation actions and deep links. Each function
 * forwards its arguments unchanged to the function of the same name on
 * NavigationGraphMainDirections and returns that result. No arguments are validated or transformed
 * here. Only actionToMyCarParking and actionToRewards supply defaults for an argument.
 */
package com.weldavik.app.view.general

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
 * The private constructor prevents instances, so callers always use the companion functions.
 */
class AnnouncementActivityDirections private constructor() {
  companion object {
    /**
     * Takes no arguments, and neither do the other argument-free actions such as actionToHome or
     * actionToWallet.
     */
    fun actionRelaunch(): NavDirections =
        NavigationGraphMainDirections.actionRelaunch()

    fun actionToAnnouncementDetail(item: Announcement): NavDirections =
        NavigationGraphMainDirections.actionToAnnouncementDetail(item)

    fun actionToAppTutorial(): NavDirections = NavigationGraphMainDirections.actionToAppTutorial()

    /**
     * Both arguments are required. Unlike actionToRewards, there is no default start tab here.
     */
    fun actionToBadges(fromMenu: Boolean, startTab: BadgesStartTab): NavDirections =
        NavigationGraphMainDirections.actionToBadges(fromMenu, startTab)

    fun actionToHappenings(): NavDirections = NavigationGraphMainDirections.actionToHappenings()

    fun actionToHome(): NavDirections = NavigationGraphMainDirections.actionToHome()

    /**
     * The id is passed through with no range check, so zero or negative values reach the target
     * unchanged.
     */
    fun actionToHomeEvent(id: Int): NavDirections = NavigationGraphMainDirections.actionToHomeEvent(
        id)

    fun actionToInbox(fromPush: Boolean): NavDirections =
        NavigationGraphMainDirections.actionToInbox(fromPush)

    /**
     * Omitting startDestination gives DETAIL, so actionToMyCarParking(2) is the same call as
     * actionToMyCarParking(2, MyCarStartDestination.DETAIL).
     */
    fun actionToMyCarParking(index: Int, startDestination: MyCarStartDestination =
        MyCarStartDestination.DETAIL): NavDirections =
        NavigationGraphMainDirections.actionToMyCarParking(index, startDestination)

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

    /**
     * The PortalRoute value is forwarded as-is. The choice of route is made entirely by the
     * caller.
     */
    fun actionToRegister(route: PortalRoute): NavDirections =
        NavigationGraphMainDirections.actionToRegister(route)

    /**
     * Calling actionToRewards() with no argument selects the BONUS_POINTS tab.
     */
    fun actionToRewards(startTab: RewardsStartTab = RewardsStartTab.BONUS_POINTS): NavDirections =
        NavigationGraphMainDirections.actionToRewards(startTab)

    fun actionToSettings(): NavDirections = NavigationGraphMainDirections.actionToSettings()

    /**
     * storeType and fromMenu are independent inputs, and nothing here checks that they fit
     * together.
     */
    fun actionToStore(storeType: StoreType, fromMenu: Boolean): NavDirections =
        NavigationGraphMainDirections.actionToStore(storeType, fromMenu)

    fun actionToUnansweredQuestions(fromHome: Boolean): NavDirections =
        NavigationGraphMainDirections.actionToUnansweredQuestions(fromHome)

    fun actionToWallet(): NavDirections = NavigationGraphMainDirections.actionToWallet()

    /**
     * The deepLink functions take model objects or an id rather than a path, and pass them through
     * like the action functions do.
     */
    fun deepLinkBadges(badge: Badge): NavDirections =
        NavigationGraphMainDirections.deepLinkBadges(badge)

    fun deepLinkHappenings(id: Int): NavDirections =
        NavigationGraphMainDirections.deepLinkHappenings(id)

    fun deepLinkRewards(item: Reward): NavDirections =
        NavigationGraphMainDirections.deepLinkRewards(item)

    /**
     * promotionType is not checked against the store. Any HappeningType pairs with any Store.
     */
    fun deepLinkStore(item: Store, promotionType: HappeningType): NavDirections =
        NavigationGraphMainDirections.deepLinkStore(item, promotionType)
  }
}
