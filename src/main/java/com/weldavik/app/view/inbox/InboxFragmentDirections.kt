/*
 * Lists the navigation actions the inbox list screen can take. Three of them, to approval status,
 * reward expiry and message detail, are built locally as data classes. Each pairs an action id
 * from R.id with a Bundle of its arguments. Every other companion function forwards to
 * NavigationGraphInboxDirections, as the detail screen's directions do. The detail action stores
 * its InboxMessage under "item", the key InboxDetailFragmentArgs reads back, so the two must stay
 * in step. The private constructor leaves the companion as the only entry point.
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
import com.weldavik.app.model.inbox.InboxMessage
import com.weldavik.app.model.rewards.Reward
import com.weldavik.app.model.store.Store
import com.weldavik.app.view.badges.BadgesStartTab
import com.weldavik.app.view.parking.mycar.MyCarStartDestination
import com.weldavik.app.view.rewards.reward.RewardsStartTab
import java.io.Serializable

class InboxFragmentDirections private constructor() {
    data class ActionToApprovalStatus(
        val approvalStatus: Boolean = false
    ) : NavDirections {
        /**
         * The id is fixed per class, so every instance of this action targets the same destination
         * whatever its flag.
         */
        override val actionId: Int = R.id.action_to_approval_status

        /**
         * This is a getter, so each read builds a fresh Bundle from the current field rather than
         * sharing one.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("approvalStatus", this.approvalStatus)
                return result
            }
    }

    data class ActionToRewardExpiry(
        val messageId: Int
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_reward_expiry

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The id is stored with putInt under "messageId", so the receiving side has to
                // read that same key as an Int.
                result.putInt("messageId", this.messageId)
                return result
            }
    }

    /**
     * Two detail actions compare equal when their items do, since data classes compare their
     * constructor fields.
     */
    data class ActionToDetail(
        val item: InboxMessage
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_detail

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Follows the same Parcelable-then-Serializable order as
                // InboxDetailFragmentArgs.toBundle, under the same key.
                if (Parcelable::class.java.isAssignableFrom(InboxMessage::class.java)) {
                    result.putParcelable("item", this.item)
                } else if (Serializable::class.java.isAssignableFrom(InboxMessage::class.java)) {
                    result.putSerializable("item", this.item as Serializable)
                } else {
                    throw UnsupportedOperationException(InboxMessage::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * Returns the local ActionToApprovalStatus rather than a shared graph action, with
         * approvalStatus defaulting to false.
         */
        fun actionToApprovalStatus(approvalStatus: Boolean = false): NavDirections =
            InboxFragmentDirections.ActionToApprovalStatus(approvalStatus)

        fun actionToBadgeDetail(badge: Badge): NavDirections =
            NavigationGraphInboxDirections.actionToBadgeDetail(badge)

        fun actionToBadges(fromMenu: Boolean, startTab: BadgesStartTab):
                NavDirections = NavigationGraphInboxDirections.actionToBadges(fromMenu, startTab)

        fun actionToCarList(startDestination: MyCarStartDestination = MyCarStartDestination.LIST):
                NavDirections = NavigationGraphInboxDirections.actionToCarList(startDestination)

        /**
         * Wrapping the message in ActionToDetail delays the Bundle work until arguments is read.
         */
        fun actionToDetail(item: InboxMessage): NavDirections =
            InboxFragmentDirections.ActionToDetail(item)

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
         * This also takes an approvalStatus, but unlike actionToApprovalStatus above it goes
         * through the shared graph object.
         */
        fun actionToPointsRegistration(approvalStatus: Boolean = false): NavDirections =
            NavigationGraphInboxDirections.actionToPointsRegistration(approvalStatus)

        fun actionToProfile(): NavDirections = NavigationGraphInboxDirections.actionToProfile()

        fun actionToQrCode(): NavDirections = NavigationGraphInboxDirections.actionToQrCode()

        fun actionToQuestion(): NavDirections = NavigationGraphInboxDirections.actionToQuestion()

        fun actionToReceiptTutorial(fromHome: Boolean): NavDirections =
            NavigationGraphInboxDirections.actionToReceiptTutorial(fromHome)

        fun actionToRedemptions(): NavDirections =
            NavigationGraphInboxDirections.actionToRedemptions()

        fun actionToRegister(route: PortalRoute): NavDirections =
            NavigationGraphInboxDirections.actionToRegister(route)

        fun actionToRewardDetail(item: Reward): NavDirections =
            NavigationGraphInboxDirections.actionToRewardDetail(item)

        /**
         * Only the message id travels with this action, not the InboxMessage itself.
         */
        fun actionToRewardExpiry(messageId: Int): NavDirections =
            InboxFragmentDirections.ActionToRewardExpiry(messageId)

        fun actionToRewards(startTab: RewardsStartTab = RewardsStartTab.BONUS_POINTS): NavDirections =
            NavigationGraphInboxDirections.actionToRewards(startTab)

        fun actionToSettings(): NavDirections = NavigationGraphInboxDirections.actionToSettings()

        fun actionToStore(storeType: StoreType, fromMenu: Boolean): NavDirections =
            NavigationGraphInboxDirections.actionToStore(storeType, fromMenu)

        fun actionToStoreDetail(item: Store, promotionType: HappeningType):
                NavDirections = NavigationGraphInboxDirections.actionToStoreDetail(item, promotionType)

        fun actionToTransaction(): NavDirections = NavigationGraphInboxDirections.actionToTransaction()

        /**
         * This is the last of the forwarding functions, and like the others it returns exactly
         * what NavigationGraphInboxDirections gives back.
         */
        fun actionToUnansweredQuestions(): NavDirections =
            NavigationGraphInboxDirections.actionToUnansweredQuestions()
    }
}
