/*
 * Gives the inbox detail screen its navigation actions as companion functions. Each one hands its
 * arguments unchanged to the matching function of NavigationGraphInboxDirections and returns the
 * NavDirections it gets back. No action here builds its own Bundle or chooses an action id, so
 * what each destination receives is decided by that shared object. The private constructor leaves
 * the companion as the only way in, and the class holds no state.
 */
package com.weldavik.app.view.inbox

import androidx.navigation.NavDirections
import com.weldavik.app.NavigationGraphInboxDirections
import com.weldavik.app.model.badges.Badge
import com.weldavik.app.model.enums.HappeningType
import com.weldavik.app.model.enums.PortalRoute
import com.weldavik.app.model.enums.StoreType
import com.weldavik.app.model.rewards.Reward
import com.weldavik.app.model.store.Store
import com.weldavik.app.view.badges.BadgesStartTab
import com.weldavik.app.view.parking.mycar.MyCarStartDestination
import com.weldavik.app.view.rewards.reward.RewardsStartTab

class InboxDetailFragmentDirections private constructor() {
    companion object {
        /**
         * The badge is forwarded exactly as given, and nothing here checks it.
         */
        fun actionToBadgeDetail(badge: Badge): NavDirections =
            NavigationGraphInboxDirections.actionToBadgeDetail(badge)

        /**
         * Both flags are required here, with no defaults, so every caller must choose the start
         * tab explicitly.
         */
        fun actionToBadges(fromMenu: Boolean, startTab: BadgesStartTab):
                NavDirections = NavigationGraphInboxDirections.actionToBadges(fromMenu, startTab)

        /**
         * If the argument is omitted, the car screen is asked to open at
         * MyCarStartDestination.LIST.
         */
        fun actionToCarList(startDestination: MyCarStartDestination = MyCarStartDestination.LIST):
                NavDirections = NavigationGraphInboxDirections.actionToCarList(startDestination)

        fun actionToHappeningDetail(id: Int): NavDirections =
            NavigationGraphInboxDirections.actionToHappeningDetail(id)

        fun actionToHappenings(): NavDirections =
            NavigationGraphInboxDirections.actionToHappenings()

        fun actionToHome(): NavDirections = NavigationGraphInboxDirections.actionToHome()

        fun actionToHomeEvent(): NavDirections = NavigationGraphInboxDirections.actionToHomeEvent()

        fun actionToInbox(): NavDirections = NavigationGraphInboxDirections.actionToInbox()

        fun actionToParking(fromMenu: Boolean): NavDirections =
            NavigationGraphInboxDirections.actionToParking(fromMenu)

        /**
         * This defaults to false, the same default InboxFragmentDirections gives its own approval
         * status action.
         */
        fun actionToPointsRegistration(approvalStatus: Boolean = false): NavDirections =
            NavigationGraphInboxDirections.actionToPointsRegistration(approvalStatus)

        fun actionToProfile(): NavDirections = NavigationGraphInboxDirections.actionToProfile()

        fun actionToQrCode(): NavDirections = NavigationGraphInboxDirections.actionToQrCode()

        fun actionToQuestion(): NavDirections = NavigationGraphInboxDirections.actionToQuestion()

        /**
         * The flag is passed straight through, and this class never reads it.
         */
        fun actionToReceiptTutorial(fromHome: Boolean): NavDirections =
            NavigationGraphInboxDirections.actionToReceiptTutorial(fromHome)

        fun actionToRedemptions(): NavDirections =
            NavigationGraphInboxDirections.actionToRedemptions()

        /**
         * The PortalRoute selects nothing here; it is only forwarded as the register action's
         * argument.
         */
        fun actionToRegister(route: PortalRoute): NavDirections =
            NavigationGraphInboxDirections.actionToRegister(route)

        fun actionToRewardDetail(item: Reward): NavDirections =
            NavigationGraphInboxDirections.actionToRewardDetail(item)

        /**
         * Without an argument, the rewards screen is asked to start on
         * RewardsStartTab.BONUS_POINTS.
         */
        fun actionToRewards(startTab: RewardsStartTab = RewardsStartTab.BONUS_POINTS):
                NavDirections = NavigationGraphInboxDirections.actionToRewards(startTab)

        fun actionToSettings(): NavDirections = NavigationGraphInboxDirections.actionToSettings()

        fun actionToStore(storeType: StoreType, fromMenu: Boolean): NavDirections =
            NavigationGraphInboxDirections.actionToStore(storeType, fromMenu)

        /**
         * The store and the promotion type are forwarded in this order, and because their types
         * differ, swapping them would not compile.
         */
        fun actionToStoreDetail(item: Store, promotionType: HappeningType):
                NavDirections = NavigationGraphInboxDirections.actionToStoreDetail(item, promotionType)

        fun actionToTransaction(): NavDirections = NavigationGraphInboxDirections.actionToTransaction()

        /**
         * Like every other function in this class, this one adds nothing beyond forwarding the
         * call.
         */
        fun actionToUnansweredQuestions(): NavDirections =
            NavigationGraphInboxDirections.actionToUnansweredQuestions()
    }
}
