/*
 * Offers navigation actions as calls on a companion object, and each one forwards unchanged to
 * NavigationGraphMainDirections. This lets code for this screen reach the main graph's
 * destinations without naming that class. Every method returns the NavDirections built there and
 * passes its own parameters along in the same order. The private constructor leaves the companion
 * as the only way in. Two methods give default values that callers may leave out.
 */
package com.weldavik.app.view.questions.editUnansweredQuestions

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

class EditUnansweredQuestionActivityDirections private constructor() {
  companion object {
    fun actionRelaunch(): NavDirections = NavigationGraphMainDirections.actionRelaunch()

    /**
     * The store item and the promotion type are passed on as received. Nothing here checks or
     * copies them.
     */
    fun deepLinkStore(item: Store, promotionType: HappeningType): NavDirections =
        NavigationGraphMainDirections.deepLinkStore(item, promotionType)

    fun deepLinkHappenings(id: Int): NavDirections = NavigationGraphMainDirections.deepLinkHappenings(id)

    fun deepLinkRewards(item: Reward): NavDirections = NavigationGraphMainDirections.deepLinkRewards(item)

    fun deepLinkBadges(badge: Badge): NavDirections = NavigationGraphMainDirections.deepLinkBadges(badge)

    fun actionToSettings(): NavDirections = NavigationGraphMainDirections.actionToSettings()

    fun actionToHappenings(): NavDirections = NavigationGraphMainDirections.actionToHappenings()

    fun actionToHome(): NavDirections = NavigationGraphMainDirections.actionToHome()

    fun actionToHomeEvent(id: Int): NavDirections = NavigationGraphMainDirections.actionToHomeEvent(id)

    /**
     * storeType and fromMenu are passed in that order. Only their different types stop a swapped
     * call from compiling.
     */
    fun actionToStore(storeType: StoreType, fromMenu: Boolean): NavDirections =
        NavigationGraphMainDirections.actionToStore(storeType, fromMenu)

    fun actionToPointsRegistration(): NavDirections = NavigationGraphMainDirections.actionToPointsRegistration()

    fun actionToWallet(): NavDirections = NavigationGraphMainDirections.actionToWallet()

    fun actionToReceiptTutorial(fromHome: Boolean): NavDirections =
        NavigationGraphMainDirections.actionToReceiptTutorial(fromHome)

    /**
     * With no argument, this opens rewards on RewardsStartTab.BONUS_POINTS. The default is set
     * here and always passed on, so changing it affects only callers that go through this class.
     */
    fun actionToRewards(startTab: RewardsStartTab = RewardsStartTab.BONUS_POINTS): NavDirections =
        NavigationGraphMainDirections.actionToRewards(startTab)

    fun actionToRedemptions(): NavDirections = NavigationGraphMainDirections.actionToRedemptions()

    fun actionToParking(fromMenu: Boolean): NavDirections = NavigationGraphMainDirections.actionToParking(fromMenu)

    /**
     * index is passed on as given, with no range check here. startDestination falls back to
     * MyCarStartDestination.DETAIL, so actionToMyCarParking(2) builds the same directions as
     * actionToMyCarParking(2, MyCarStartDestination.DETAIL).
     */
    fun actionToMyCarParking(index: Int,
        startDestination: MyCarStartDestination = MyCarStartDestination.DETAIL): NavDirections =
        NavigationGraphMainDirections.actionToMyCarParking(index, startDestination)

    fun actionToUnansweredQuestions(fromHome: Boolean): NavDirections =
        NavigationGraphMainDirections.actionToUnansweredQuestions(fromHome)

    fun actionToQuestion(): NavDirections = NavigationGraphMainDirections.actionToQuestion()

    fun actionToQrCode(): NavDirections = NavigationGraphMainDirections.actionToQrCode()

    fun actionToAnnouncementDetail(item: Announcement): NavDirections =
        NavigationGraphMainDirections.actionToAnnouncementDetail(item)

    fun actionToRegister(route: PortalRoute): NavDirections =
        NavigationGraphMainDirections.actionToRegister(route)

    fun actionToInbox(fromPush: Boolean): NavDirections = NavigationGraphMainDirections.actionToInbox(fromPush)

    /**
     * Unlike actionToRewards, startTab has no default here. Every call must therefore name a
     * BadgesStartTab itself.
     */
    fun actionToBadges(fromMenu: Boolean, startTab: BadgesStartTab): NavDirections =
        NavigationGraphMainDirections.actionToBadges(fromMenu, startTab)

    fun actionToProfile(): NavDirections = NavigationGraphMainDirections.actionToProfile()

    fun actionToAppTutorial(): NavDirections = NavigationGraphMainDirections.actionToAppTutorial()
  }
}
