/*
 * Gives the event activity the full set of global navigation actions by forwarding each call
 * unchanged to NavigationGraphMainDirections. Each function takes the same parameters as its
 * target and returns the NavDirections built there, so action ids and argument bundles are decided
 * in that object, not here. The private constructor leaves only the companion functions, whose
 * results are meant to be handed to a navigation controller.
 */
package com.weldavik.app.view.home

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

class HomeEventActivityDirections private constructor() {
	companion object {
		fun actionRelaunch(): NavDirections =
			NavigationGraphMainDirections.actionRelaunch()

		fun actionToAnnouncementDetail(item: Announcement): NavDirections =
			NavigationGraphMainDirections.actionToAnnouncementDetail(item)

		fun actionToAppTutorial(): NavDirections =
			NavigationGraphMainDirections.actionToAppTutorial()

		/**
		 * Both flags go through in the given order, and startTab has no default here, unlike the
		 * start tab of actionToRewards.
		 */
		fun actionToBadges(fromMenu: Boolean, startTab: BadgesStartTab):
			NavDirections = NavigationGraphMainDirections.actionToBadges(
			fromMenu, startTab)

		fun actionToHappenings(): NavDirections =
			NavigationGraphMainDirections.actionToHappenings()

		fun actionToHome(): NavDirections =
			NavigationGraphMainDirections.actionToHome()

		/**
		 * The id is passed on as given. Zero or a negative value is not checked here.
		 */
		fun actionToHomeEvent(id: Int): NavDirections =
			NavigationGraphMainDirections.actionToHomeEvent(id)

		fun actionToInbox(fromPush: Boolean): NavDirections =
			NavigationGraphMainDirections.actionToInbox(fromPush)

		fun actionToMyCarParking(
			index: Int,
			startDestination: MyCarStartDestination =
				MyCarStartDestination.DETAIL
		): NavDirections =
			NavigationGraphMainDirections.actionToMyCarParking(
			index, startDestination)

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

		/**
		 * Calling this with no argument passes BONUS_POINTS as the start tab.
		 */
		fun actionToRewards(startTab: RewardsStartTab =
			RewardsStartTab.BONUS_POINTS): NavDirections =
				NavigationGraphMainDirections.actionToRewards(startTab)

		fun actionToSettings(): NavDirections =
			NavigationGraphMainDirections.actionToSettings()

		fun actionToStore(storeType: StoreType, fromMenu: Boolean): NavDirections
			= NavigationGraphMainDirections.actionToStore(storeType, fromMenu)

		fun actionToUnansweredQuestions(fromHome: Boolean): NavDirections =
			NavigationGraphMainDirections.actionToUnansweredQuestions(fromHome)

		fun actionToWallet(): NavDirections =
			NavigationGraphMainDirections.actionToWallet()

		/**
		 * The deep-link functions hand their model object on as is. Any copying or bundling
		 * happens in NavigationGraphMainDirections.
		 */
		fun deepLinkBadges(badge: Badge): NavDirections =
			NavigationGraphMainDirections.deepLinkBadges(badge)

		fun deepLinkHappenings(id: Int): NavDirections =
			NavigationGraphMainDirections.deepLinkHappenings(id)

		fun deepLinkRewards(item: Reward): NavDirections =
			NavigationGraphMainDirections.deepLinkRewards(item)

		/**
		 * The store comes first and the promotion type second, matching the target's parameter
		 * order.
		 */
		fun deepLinkStore(
			item: Store,
			promotionType: HappeningType): NavDirections
				= NavigationGraphMainDirections.deepLinkStore(item,
					promotionType)
	}
}
