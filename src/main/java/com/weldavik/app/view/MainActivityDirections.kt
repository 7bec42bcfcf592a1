/*
 * Gathers the navigation actions used from the main activity. Each method forwards its arguments
 * unchanged to the same-named function in NavigationGraphMainDirections and returns the
 * NavDirections that function builds, so destinations and arguments are defined there. Two methods
 * add default arguments on top of the forwarded call.
 */
package com.weldavik.app.view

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
 * Private, so the class serves only as a namespace for its companion functions.
 */
class MainActivityDirections private constructor() {
  companion object {
    /**
     * Argument-free actions like this one return the graph's NavDirections directly, with nothing
     * to check or convert.
     */
    public fun actionRelaunch(): NavDirections =
        NavigationGraphMainDirections.actionRelaunch()

    public fun actionToAnnouncementDetail(item: Announcement): NavDirections =
        NavigationGraphMainDirections.actionToAnnouncementDetail(item)

    public fun actionToAppTutorial(): NavDirections =
        NavigationGraphMainDirections.actionToAppTutorial()

    /**
     * Both values pass through untouched; the badges tab to open is carried by startTab and not
     * chosen here.
     */
    public fun actionToBadges(fromMenu: Boolean, startTab: BadgesStartTab):
        NavDirections = NavigationGraphMainDirections.actionToBadges(fromMenu, startTab)

    public fun actionToHappenings(): NavDirections =
        NavigationGraphMainDirections.actionToHappenings()

    public fun actionToHome(): NavDirections = NavigationGraphMainDirections.actionToHome()

    /**
     * The id is forwarded as is, with no range or existence check, so any Int reaches the
     * destination.
     */
    public fun actionToHomeEvent(id: Int): NavDirections =
        NavigationGraphMainDirections.actionToHomeEvent(id)

    public fun actionToInbox(fromPush: Boolean): NavDirections =
        NavigationGraphMainDirections.actionToInbox(fromPush)

    /**
     * Omitting startDestination selects DETAIL, so actionToMyCarParking(2) equals
     * actionToMyCarParking(2, MyCarStartDestination.DETAIL).
     */
    public fun actionToMyCarParking(index: Int, startDestination: MyCarStartDestination =
        MyCarStartDestination.DETAIL): NavDirections =
        NavigationGraphMainDirections.actionToMyCarParking(index, startDestination)

    public fun actionToParking(fromMenu: Boolean): NavDirections =
        NavigationGraphMainDirections.actionToParking(fromMenu)

    public fun actionToPointsRegistration(): NavDirections =
        NavigationGraphMainDirections.actionToPointsRegistration()

    public fun actionToProfile(): NavDirections = NavigationGraphMainDirections.actionToProfile()

    public fun actionToQrCode(): NavDirections = NavigationGraphMainDirections.actionToQrCode()

    public fun actionToQuestion(): NavDirections = NavigationGraphMainDirections.actionToQuestion()

    public fun actionToReceiptTutorial(fromHome: Boolean): NavDirections =
        NavigationGraphMainDirections.actionToReceiptTutorial(fromHome)

    public fun actionToRedemptions(): NavDirections =
        NavigationGraphMainDirections.actionToRedemptions()

    public fun actionToRegister(route: PortalRoute): NavDirections =
        NavigationGraphMainDirections.actionToRegister(route)

    /**
     * Called without an argument, this uses RewardsStartTab.BONUS_POINTS as the start tab.
     */
    public fun actionToRewards(startTab: RewardsStartTab = RewardsStartTab.BONUS_POINTS):
        NavDirections = NavigationGraphMainDirections.actionToRewards(startTab)

    public fun actionToSettings(): NavDirections = NavigationGraphMainDirections.actionToSettings()

    /**
     * The argument order here, store type then flag, matches the forwarded call.
     */
    public fun actionToStore(storeType: StoreType, fromMenu: Boolean): NavDirections =
        NavigationGraphMainDirections.actionToStore(storeType, fromMenu)

    public fun actionToUnansweredQuestions(fromHome: Boolean): NavDirections =
        NavigationGraphMainDirections.actionToUnansweredQuestions(fromHome)

    public fun actionToWallet(): NavDirections = NavigationGraphMainDirections.actionToWallet()

    /**
     * The deepLink functions only forward, like the action ones; badge, reward and store are
     * passed as whole objects.
     */
    public fun deepLinkBadges(badge: Badge): NavDirections =
        NavigationGraphMainDirections.deepLinkBadges(badge)

    /**
     * Unlike the others in this group, happenings is reached by an Int id.
     */
    public fun deepLinkHappenings(id: Int): NavDirections =
        NavigationGraphMainDirections.deepLinkHappenings(id)

    public fun deepLinkRewards(item: Reward): NavDirections =
        NavigationGraphMainDirections.deepLinkRewards(item)

    /**
     * Both the store and its promotion type are required, and neither has a default.
     */
    public fun deepLinkStore(item: Store, promotionType: HappeningType): NavDirections =
        NavigationGraphMainDirections.deepLinkStore(item, promotionType)
  }
}
