/*
 * Lists the navigation directions reachable from the my-car activity, each delegated to the
 * matching NavigationGraphMainDirections factory. Every method only forwards its arguments and
 * returns the NavDirections that factory builds, which a caller then hands to a NavController.
 * This class adds no checks, state or arguments of its own, so action ids and argument bundles are
 * decided entirely by the main-graph factories.
 */
package com.weldavik.app.view.parking.mycar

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
import com.weldavik.app.view.rewards.reward.RewardsStartTab

/**
 * The private constructor leaves the companion's functions as the only way in, and no instance is
 * ever made.
 */
class MyCarActivityDirections private constructor() {
    companion object {
        fun actionRelaunch(): NavDirections = NavigationGraphMainDirections.actionRelaunch()

        fun actionToAnnouncementDetail(item: Announcement): NavDirections =
                NavigationGraphMainDirections.actionToAnnouncementDetail(item)

        fun actionToAppTutorial(): NavDirections = NavigationGraphMainDirections.actionToAppTutorial()

        fun actionToBadges(fromMenu: Boolean, startTab: BadgesStartTab): NavDirections =
                NavigationGraphMainDirections.actionToBadges(
                fromMenu,
                startTab
        )

        fun actionToHappenings(): NavDirections = NavigationGraphMainDirections.actionToHappenings()

        fun actionToHome(): NavDirections = NavigationGraphMainDirections.actionToHome()

        fun actionToHomeEvent(id: Int): NavDirections = NavigationGraphMainDirections.actionToHomeEvent(id)

        fun actionToInbox(fromPush: Boolean): NavDirections = NavigationGraphMainDirections.actionToInbox(fromPush)

        /**
         * The default here is DETAIL, not the LIST default of MyCarActivityArgs. So
         * actionToMyCarParking(2) passes index 2 with DETAIL, and a caller wanting LIST must pass
         * it explicitly.
         */
        fun actionToMyCarParking(index: Int,
                startDestination: MyCarStartDestination = MyCarStartDestination.DETAIL): NavDirections =
                NavigationGraphMainDirections.actionToMyCarParking(index, startDestination)

        fun actionToParking(fromMenu: Boolean): NavDirections = NavigationGraphMainDirections.actionToParking(fromMenu)

        fun actionToPointsRegistration(): NavDirections =
                NavigationGraphMainDirections.actionToPointsRegistration()

        fun actionToProfile(): NavDirections = NavigationGraphMainDirections.actionToProfile()

        fun actionToQrCode(): NavDirections = NavigationGraphMainDirections.actionToQrCode()

        fun actionToQuestion(): NavDirections = NavigationGraphMainDirections.actionToQuestion()

        fun actionToReceiptTutorial(fromHome: Boolean): NavDirections =
                NavigationGraphMainDirections.actionToReceiptTutorial(
                fromHome
        )

        fun actionToRedemptions(): NavDirections = NavigationGraphMainDirections.actionToRedemptions()

        fun actionToRegister(route: PortalRoute): NavDirections =
                NavigationGraphMainDirections.actionToRegister(
                route
        )

        /**
         * When called with no argument, this asks for the BONUS_POINTS start tab. Any value given
         * is forwarded unchanged.
         */
        fun actionToRewards(startTab: RewardsStartTab = RewardsStartTab.BONUS_POINTS):
                NavDirections = NavigationGraphMainDirections.actionToRewards(startTab)

        fun actionToSettings(): NavDirections = NavigationGraphMainDirections.actionToSettings()

        fun actionToStore(storeType: StoreType, fromMenu: Boolean): NavDirections =
                NavigationGraphMainDirections.actionToStore(
                storeType,
                fromMenu
        )

        fun actionToUnansweredQuestions(fromHome: Boolean): NavDirections =
                NavigationGraphMainDirections.actionToUnansweredQuestions(fromHome)

        fun actionToWallet(): NavDirections = NavigationGraphMainDirections.actionToWallet()

        /**
         * Deep-link directions are built the same way as the actions above, by delegating to the
         * main graph. Only deepLinkHappenings takes a plain id; the others take model objects.
         */
        fun deepLinkBadges(badge: Badge): NavDirections = NavigationGraphMainDirections.deepLinkBadges(badge)

        fun deepLinkHappenings(id: Int): NavDirections = NavigationGraphMainDirections.deepLinkHappenings(id)

        fun deepLinkRewards(item: Reward): NavDirections = NavigationGraphMainDirections.deepLinkRewards(item)

        fun deepLinkStore(item: Store, promotionType: HappeningType): NavDirections =
                NavigationGraphMainDirections.deepLinkStore(
                item,
                promotionType
        )
    }
}
