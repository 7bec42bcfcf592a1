/*
 * Gives this package the global actions of the main navigation graph. Every function builds its
 * NavDirections by passing its arguments unchanged to the same-named function on
 * NavigationGraphMainDirections. No state is held, and the functions can be called in any order.
 * Default values are declared only for the car-parking start destination and the rewards start
 * tab.
 */
package com.weldavik.app.view.rewards.redemption

import androidx.navigation.NavDirections

/**
 * The private constructor means callers use only the companion functions and never create an
 * instance.
 */
class RedemptionsActivityDirections private constructor() {
    companion object {
        /**
         * index is passed through as given; startDestination falls back to
         * MyCarStartDestination.DETAIL, so actionToMyCarParking(2) opens the detail destination.
         */
        fun actionToMyCarParking(index: kotlin.Int, startDestination: com.weldavik.app.view.parking.mycar.MyCarStartDestination = com.weldavik.app.view.parking.mycar.MyCarStartDestination.DETAIL): NavDirections = com.weldavik.app.NavigationGraphMainDirections.actionToMyCarParking(index, startDestination)

        /**
         * With no argument the rewards screen opens on RewardsStartTab.BONUS_POINTS.
         */
        fun actionToRewards(startTab: com.weldavik.app.view.rewards.reward.RewardsStartTab = com.weldavik.app.view.rewards.reward.RewardsStartTab.BONUS_POINTS): NavDirections = com.weldavik.app.NavigationGraphMainDirections.actionToRewards(startTab)

        /**
         * Takes no arguments; the NavDirections comes straight from the graph's relaunch action.
         */
        fun actionRelaunch(): NavDirections = com.weldavik.app.NavigationGraphMainDirections.actionRelaunch()

        fun actionToAnnouncementDetail(item: com.weldavik.app.model.home.Announcement): NavDirections = com.weldavik.app.NavigationGraphMainDirections.actionToAnnouncementDetail(item)

        fun actionToAppTutorial(): NavDirections = com.weldavik.app.NavigationGraphMainDirections.actionToAppTutorial()

        /**
         * Both fromMenu and startTab are required here because neither has a default.
         */
        fun actionToBadges(fromMenu: kotlin.Boolean, startTab: com.weldavik.app.view.badges.BadgesStartTab): NavDirections = com.weldavik.app.NavigationGraphMainDirections.actionToBadges(fromMenu, startTab)

        fun actionToHappenings(): NavDirections = com.weldavik.app.NavigationGraphMainDirections.actionToHappenings()

        fun actionToHome(): NavDirections = com.weldavik.app.NavigationGraphMainDirections.actionToHome()

        fun actionToHomeEvent(id: kotlin.Int): NavDirections = com.weldavik.app.NavigationGraphMainDirections.actionToHomeEvent(id)

        /**
         * fromPush is forwarded as is for the inbox destination to read.
         */
        fun actionToInbox(fromPush: kotlin.Boolean): NavDirections = com.weldavik.app.NavigationGraphMainDirections.actionToInbox(fromPush)

        fun actionToParking(fromMenu: kotlin.Boolean): NavDirections = com.weldavik.app.NavigationGraphMainDirections.actionToParking(fromMenu)

        fun actionToPointsRegistration(): NavDirections = com.weldavik.app.NavigationGraphMainDirections.actionToPointsRegistration()

        fun actionToProfile(): NavDirections = com.weldavik.app.NavigationGraphMainDirections.actionToProfile()

        fun actionToQrCode(): NavDirections = com.weldavik.app.NavigationGraphMainDirections.actionToQrCode()

        fun actionToQuestion(): NavDirections = com.weldavik.app.NavigationGraphMainDirections.actionToQuestion()

        fun actionToReceiptTutorial(fromHome: kotlin.Boolean): NavDirections = com.weldavik.app.NavigationGraphMainDirections.actionToReceiptTutorial(fromHome)

        fun actionToRedemptions(): NavDirections = com.weldavik.app.NavigationGraphMainDirections.actionToRedemptions()

        /**
         * The PortalRoute value is the only data handed to the register destination.
         */
        fun actionToRegister(route: com.weldavik.app.model.enums.PortalRoute): NavDirections = com.weldavik.app.NavigationGraphMainDirections.actionToRegister(route)

        fun actionToSettings(): NavDirections = com.weldavik.app.NavigationGraphMainDirections.actionToSettings()

        /**
         * The store list needs both a StoreType and the fromMenu flag, and both are forwarded in
         * that order.
         */
        fun actionToStore(storeType: com.weldavik.app.model.enums.StoreType, fromMenu: kotlin.Boolean): NavDirections = com.weldavik.app.NavigationGraphMainDirections.actionToStore(storeType, fromMenu)

        fun actionToUnansweredQuestions(fromHome: kotlin.Boolean): NavDirections = com.weldavik.app.NavigationGraphMainDirections.actionToUnansweredQuestions(fromHome)

        fun actionToWallet(): NavDirections = com.weldavik.app.NavigationGraphMainDirections.actionToWallet()

        /**
         * The deep-link actions take whole model objects, such as a Badge here, rather than ids.
         */
        fun deepLinkBadges(badge: com.weldavik.app.model.badges.Badge): NavDirections = com.weldavik.app.NavigationGraphMainDirections.deepLinkBadges(badge)

        fun deepLinkHappenings(id: kotlin.Int): NavDirections = com.weldavik.app.NavigationGraphMainDirections.deepLinkHappenings(id)

        fun deepLinkRewards(item: com.weldavik.app.model.rewards.Reward): NavDirections = com.weldavik.app.NavigationGraphMainDirections.deepLinkRewards(item)

        /**
         * Forwards the Store together with its HappeningType, in that order.
         */
        fun deepLinkStore(item: com.weldavik.app.model.store.Store, promotionType: com.weldavik.app.model.enums.HappeningType): NavDirections = com.weldavik.app.NavigationGraphMainDirections.deepLinkStore(item, promotionType)
    }
}
