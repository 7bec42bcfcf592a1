/*
 * Gathers every navigation action reachable from the inbox reward screen as NavDirections
 * factories. All but one delegate to the shared inbox graph's directions and pass their arguments
 * through unchanged. The redemption-detail action is built here as a data class that packs its
 * Reward into a Bundle when asked. Callers hand the returned NavDirections to a navigation
 * controller, which reads actionId and arguments to choose and fill the destination.
 */
package com.weldavik.app.view.inbox

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.weldavik.app.NavigationGraphInboxDirections
import com.weldavik.app.R
import com.weldavik.app.model.badges.Badge
import com.weldavik.app.model.enums.HappeningType
import com.weldavik.app.model.enums.PortalRoute
import com.weldavik.app.model.enums.StoreType
import com.weldavik.app.model.rewards.Reward
import com.weldavik.app.model.store.Store
import com.weldavik.app.view.badges.BadgesStartTab
import com.weldavik.app.view.parking.mycar.MyCarStartDestination
import com.weldavik.app.view.rewards.reward.RewardsStartTab
import java.io.Serializable

/**
 * The private constructor keeps this class from being instantiated, so it serves only as a
 * namespace and every factory lives in the companion.
 */
class InboxRewardFragmentDirections private constructor() {
    data class ActionToRedemptionDetail(
        val item: Reward
    ) : NavDirections {
        /**
         * This resource id is looked up in the navigation graph, and the graph decides which
         * destination the action opens.
         */
        override val actionId: Int = R.id.action_to_redemption_detail

        /**
         * A fresh Bundle is built on every read rather than cached, and the Reward is stored under
         * the key "item", which the receiving side must read with the same name.
         */
        override val arguments: Bundle
            @SuppressWarnings("CheckResult")
            get() {
                val result = Bundle()
                // Parcelable is tested before Serializable, so a Reward implementing both is
                // stored as a Parcelable. If it implements neither, nothing fails at construction,
                // and the exception only surfaces when arguments is read during navigation.
                if (Parcelable::class.java.isAssignableFrom(Reward::class.java)) {
                    result.putParcelable("item", this.item as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Reward::class.java)) {
                    result.putSerializable("item", this.item as Serializable)
                } else {
                    throw UnsupportedOperationException(Reward::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * If startDestination is omitted, the car screen opens at MyCarStartDestination.LIST.
         */
        fun actionToCarList(startDestination: MyCarStartDestination = MyCarStartDestination.LIST):
                NavDirections = NavigationGraphInboxDirections.actionToCarList(startDestination = startDestination)

        /**
         * approvalStatus defaults to false when the caller leaves it out.
         */
        fun actionToPointsRegistration(approvalStatus: Boolean = false): NavDirections =
                NavigationGraphInboxDirections.actionToPointsRegistration(approvalStatus = approvalStatus)

        /**
         * If no tab is given, the rewards screen starts on BONUS_POINTS.
         */
        fun actionToRewards(startTab: RewardsStartTab = RewardsStartTab.BONUS_POINTS): NavDirections =
                NavigationGraphInboxDirections.actionToRewards(startTab = startTab)

        fun actionToBadgeDetail(badge: Badge): NavDirections =
            NavigationGraphInboxDirections.actionToBadgeDetail(badge)

        /**
         * Neither argument has a default here, so every caller must choose both the origin flag
         * and the starting tab.
         */
        fun actionToBadges(fromMenu: Boolean, startTab: BadgesStartTab): NavDirections =
            NavigationGraphInboxDirections.actionToBadges(fromMenu = fromMenu, startTab = startTab)

        fun actionToHappeningDetail(id: Int): NavDirections =
                NavigationGraphInboxDirections.actionToHappeningDetail(id)

        fun actionToHappenings(): NavDirections =
                NavigationGraphInboxDirections.actionToHappenings()

        fun actionToHome(): NavDirections =
                NavigationGraphInboxDirections.actionToHome()

        fun actionToHomeEvent(): NavDirections =
                NavigationGraphInboxDirections.actionToHomeEvent()

        fun actionToInbox(): NavDirections =
                NavigationGraphInboxDirections.actionToInbox()

        fun actionToParking(fromMenu: Boolean): NavDirections =
            NavigationGraphInboxDirections.actionToParking(fromMenu)

        fun actionToProfile(): NavDirections =
                NavigationGraphInboxDirections.actionToProfile()

        fun actionToQrCode(): NavDirections =
                NavigationGraphInboxDirections.actionToQrCode()

        fun actionToQuestion(): NavDirections =
                NavigationGraphInboxDirections.actionToQuestion()

        fun actionToReceiptTutorial(fromHome: Boolean): NavDirections =
                NavigationGraphInboxDirections.actionToReceiptTutorial(fromHome = fromHome)

        /**
         * This is the only factory that does not go through the shared graph's directions; it
         * returns the local data class, whose Bundle is built lazily as described above.
         */
        fun actionToRedemptionDetail(item: Reward): NavDirections =
            ActionToRedemptionDetail(item)

        fun actionToRedemptions(): NavDirections = NavigationGraphInboxDirections.actionToRedemptions()

        fun actionToRegister(route: PortalRoute): NavDirections =
            NavigationGraphInboxDirections.actionToRegister(route)

        /**
         * This takes the same Reward type as the redemption action but is routed through the
         * shared graph, so its argument packing happens there.
         */
        fun actionToRewardDetail(item: Reward): NavDirections =
                NavigationGraphInboxDirections.actionToRewardDetail(item)

        fun actionToSettings(): NavDirections =
            NavigationGraphInboxDirections.actionToSettings()

        fun actionToStore(storeType: StoreType, fromMenu: Boolean): NavDirections =
                NavigationGraphInboxDirections.actionToStore(storeType, fromMenu)

        fun actionToStoreDetail(item: Store, promotionType: HappeningType): NavDirections =
            NavigationGraphInboxDirections.actionToStoreDetail(item, promotionType)

        fun actionToTransaction(): NavDirections =
                NavigationGraphInboxDirections.actionToTransaction()

        fun actionToUnansweredQuestions(): NavDirections =
                NavigationGraphInboxDirections.actionToUnansweredQuestions()
    }
}
