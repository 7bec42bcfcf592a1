/*
 * Gathers the main navigation graph's global actions under a name tied to the points transaction
 * screen, so code there can build any of them through one class. Every companion function forwards
 * its arguments unchanged to the matching NavigationGraphMainDirections function and returns the
 * NavDirections it yields, which a caller then hands to a NavController to move. The class keeps
 * no state and needs no call order; the only values it sets itself are the default parameters.
 */
package com.weldavik.app.view.points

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
 * The private constructor keeps the class from being created; all its functions are reached
 * through the companion, as in PointsTransactionActivityDirections.actionToHome().
 */
class PointsTransactionActivityDirections private constructor() {
  companion object {
    /**
     * When only an index is given, the destination opens at MyCarStartDestination.DETAIL; for
     * example actionToMyCarParking(2) forwards (2, DETAIL).
     */
    fun actionToMyCarParking(index: Int, startDestination: MyCarStartDestination =
        MyCarStartDestination.DETAIL): NavDirections =
        NavigationGraphMainDirections.actionToMyCarParking(index, startDestination)

    /**
     * With no argument the rewards destination starts on the BONUS_POINTS tab; passing another
     * RewardsStartTab value replaces it.
     */
    fun actionToRewards(startTab: RewardsStartTab = RewardsStartTab.BONUS_POINTS): NavDirections =
        NavigationGraphMainDirections.actionToRewards(startTab)

    fun actionRelaunch(): NavDirections = NavigationGraphMainDirections.actionRelaunch()

    fun actionToAnnouncementDetail(item: Announcement): NavDirections =
        NavigationGraphMainDirections.actionToAnnouncementDetail(item)

    fun actionToAppTutorial(): NavDirections = NavigationGraphMainDirections.actionToAppTutorial()

    /**
     * Unlike actionToRewards, the start tab here has no default, so callers must choose it along
     * with whether the move comes from the menu.
     */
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
     * The deep link functions below take full model objects (Badge, Reward, Store) or an id and
     * pass them on unchanged.
     */
    fun deepLinkBadges(badge: Badge): NavDirections =
        NavigationGraphMainDirections.deepLinkBadges(badge)

    fun deepLinkHappenings(id: Int): NavDirections =
        NavigationGraphMainDirections.deepLinkHappenings(id)

    fun deepLinkRewards(item: Reward): NavDirections =
        NavigationGraphMainDirections.deepLinkRewards(item)

    /**
     * Both the store and the promotion type go through as given; neither is checked or changed in
     * this class.
     */
    fun deepLinkStore(item: Store, promotionType: HappeningType): NavDirections =
        NavigationGraphMainDirections.deepLinkStore(item, promotionType)
  }
}
