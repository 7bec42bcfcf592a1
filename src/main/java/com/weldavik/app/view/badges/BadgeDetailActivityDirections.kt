/*
 * Gives the badge detail activity the app-wide navigation actions by delegating each method, with
 * its arguments unchanged, to NavigationGraphMainDirections. It holds no state and cannot be
 * instantiated. Every method returns a NavDirections, which pairs an action id with its argument
 * Bundle. The action methods carry UI flags such as fromMenu or fromHome. The deepLink methods
 * carry a model object or id instead.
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

class BadgeDetailActivityDirections private constructor() {
    companion object {
        /**
         * No-argument actions pass nothing through, so any arguments in the result come from
         * NavigationGraphMainDirections itself.
         */
        fun actionRelaunch() : NavDirections = NavigationGraphMainDirections.actionRelaunch()
        fun actionToAnnouncementDetail(item : Announcement) : NavDirections
                = NavigationGraphMainDirections.actionToAnnouncementDetail(item)
        fun actionToAppTutorial() : NavDirections = NavigationGraphMainDirections.actionToAppTutorial()
        /**
         * Neither parameter has a default here, so every caller must choose both fromMenu and the
         * starting tab.
         */
        fun actionToBadges(fromMenu : Boolean, startTab : BadgesStartTab) : NavDirections
                = NavigationGraphMainDirections.actionToBadges(fromMenu, startTab)
        fun actionToHappenings() : NavDirections = NavigationGraphMainDirections.actionToHappenings()
        fun actionToHome() : NavDirections = NavigationGraphMainDirections.actionToHome()
        /**
         * Ids and indexes are forwarded unchecked, so a negative or unknown number reaches the
         * destination as given.
         */
        fun actionToHomeEvent(id : Int) : NavDirections = NavigationGraphMainDirections.actionToHomeEvent(id)
        fun actionToInbox(fromPush : Boolean) : NavDirections = NavigationGraphMainDirections.actionToInbox(fromPush)
        /**
         * The DETAIL default lives in this wrapper and is passed on explicitly; for example,
         * actionToMyCarParking(2) forwards index 2 with MyCarStartDestination.DETAIL.
         */
        fun actionToMyCarParking(index : Int, startDestination : MyCarStartDestination = MyCarStartDestination.DETAIL) : NavDirections
                = NavigationGraphMainDirections.actionToMyCarParking(index, startDestination)
        fun actionToParking(fromMenu : Boolean) : NavDirections = NavigationGraphMainDirections.actionToParking(fromMenu)
        fun actionToPointsRegistration() : NavDirections = NavigationGraphMainDirections.actionToPointsRegistration()
        fun actionToProfile() : NavDirections = NavigationGraphMainDirections.actionToProfile()
        fun actionToQrCode() : NavDirections = NavigationGraphMainDirections.actionToQrCode()
        fun actionToQuestion() : NavDirections = NavigationGraphMainDirections.actionToQuestion()
        fun actionToReceiptTutorial(fromHome : Boolean) : NavDirections
                = NavigationGraphMainDirections.actionToReceiptTutorial(fromHome)
        fun actionToRedemptions() : NavDirections = NavigationGraphMainDirections.actionToRedemptions()
        fun actionToRegister(route : PortalRoute) : NavDirections
                = NavigationGraphMainDirections.actionToRegister(route)
        /**
         * Calling actionToRewards() with no argument forwards RewardsStartTab.BONUS_POINTS as the
         * starting tab.
         */
        fun actionToRewards(startTab : RewardsStartTab = RewardsStartTab.BONUS_POINTS) : NavDirections
                = NavigationGraphMainDirections.actionToRewards(startTab)
        fun actionToSettings() : NavDirections = NavigationGraphMainDirections.actionToSettings()
        fun actionToStore(storeType : StoreType, fromMenu : Boolean) : NavDirections
                = NavigationGraphMainDirections.actionToStore(storeType, fromMenu)
        fun actionToUnansweredQuestions(fromHome : Boolean) : NavDirections
                = NavigationGraphMainDirections.actionToUnansweredQuestions(fromHome)
        fun actionToWallet() : NavDirections = NavigationGraphMainDirections.actionToWallet()
        /**
         * The Badge object itself is handed on, so how it is stored in the result is decided by
         * NavigationGraphMainDirections.
         */
        fun deepLinkBadges(badge : Badge) : NavDirections = NavigationGraphMainDirections.deepLinkBadges(badge)
        fun deepLinkHappenings(id : Int) : NavDirections = NavigationGraphMainDirections.deepLinkHappenings(id)
        fun deepLinkRewards(item : Reward) : NavDirections = NavigationGraphMainDirections.deepLinkRewards(item)
        /**
         * The store deep link requires both the Store and a HappeningType, and neither has a
         * default.
         */
        fun deepLinkStore(item : Store, promotionType : HappeningType) : NavDirections
                = NavigationGraphMainDirections.deepLinkStore(item, promotionType)
    }
}
