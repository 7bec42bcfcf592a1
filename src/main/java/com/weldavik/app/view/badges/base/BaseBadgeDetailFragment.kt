/*
 * Base for badge detail screens: the host activity's shared BadgeDetailViewModel feeds its
 * LiveData into abstract show* hooks that subclasses implement over their own view binding.
 * onAttach keeps the host as a BadgeDetailListener, and onAfterViewsReady starts the observers.
 * Both the preview and the full badge pass through bindHeaderData, which formats dates and picks
 * visibilities; only the full badge also reaches showBadge. Status, reward text, info rows and
 * navigation helpers are left for subclasses to call.
 */
package com.weldavik.app.view.badges.base

import android.content.Context
import android.os.Bundle
import android.transition.ChangeBounds
import app.badges.BadgeDetailListener
import com.weldavik.app.view.badges.viewModel.BadgeDetailViewModel
import com.weldavik.app.extension.formatToDate
import com.weldavik.app.model.enums.badges.BadgeTierType
import com.weldavik.app.model.enums.badges.BadgeRewardType
import com.weldavik.app.model.enums.badges.BadgeStatus
import com.weldavik.app.model.enums.PortalRoute
import com.weldavik.app.view.badges.BadgeDetailFragmentDirections
import app.screen.TrackingName
import com.weldavik.app.extension.localize
import app.view.base.BaseFragment
import com.weldavik.app.R
import com.weldavik.app.model.badges.Badge
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import androidx.viewbinding.ViewBinding
import com.weldavik.app.model.enums.badges.BadgeActionType
import com.weldavik.app.model.view.InfoItem

abstract class BaseBadgeDetailFragment<V : ViewBinding> :
    BaseFragment<V>() {

    final override val screenType = TrackingName.VIEW_BADGES_DETAIL
    final override val screenName = "BadgeDetailFragment"

    /**
     * Scoped to the activity, so every fragment of that activity shares one instance, and a badge
     * posted before this view exists is delivered once it is observed.
     */
    val badgeViewModel by activityViewModel<BadgeDetailViewModel>()


    /**
     * Assigned in onAttach; reading it before attach throws UninitializedPropertyAccessException.
     */
    lateinit var fragmentCallback: BadgeDetailListener

    abstract fun showBadge(badge: Badge)
    abstract fun showHeadline(headline: String?, isVisible: Boolean)
    abstract fun showImage(url: String?)
    abstract fun showBody(body: String?, isVisible: Boolean)
    abstract fun showSubtitle(subtitle: String?, isVisible: Boolean)
    abstract fun showFooter(text: String?, isVisible: Boolean)
    abstract fun showRemainQuota(display: String, isVisible: Boolean)

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The host activity must implement BadgeDetailListener; otherwise attaching fails with
            // this rethrown ClassCastException.
            fragmentCallback = (context as BadgeDetailListener)
        } catch (e: ClassCastException) {
            throw ClassCastException("must be implement fragment callback")
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requireActivity().window.apply {
            // Set on the activity window, so shared views animate their bounds into this screen.
            sharedElementEnterTransition = ChangeBounds()
        }
    }

    override fun onAfterViewsReady() {
        // A preview fills only the header; the full badge below rebinds the header and also calls
        // showBadge.
        badgeViewModel.badgePreview.observe(viewLifecycleOwner) {
            bindHeaderData(it)
        }

        badgeViewModel.badge.observe(viewLifecycleOwner) {
            bindHeaderData(it)
            showBadge(it)
        }

        badgeViewModel.isLoading.observe(viewLifecycleOwner) {
            // peekContent reads the flag without consuming it, so a re-created view re-applies the
            // current loading state.
            if (it.peekContent()) onVisible() else hideLoading()
        }

        badgeViewModel.getBadgeDetailFail.observe(viewLifecycleOwner) {
            // getContentIfNotHandled hands each failure over once, so a re-created view does not
            // run checkAccess again for an old error.
            it.getContentIfNotHandled()?.let { error -> checkAccess(error, true) }
        }
    }

    open fun bindHeaderData(badge: Badge) {
        // A missing date becomes an empty string, and that hides its row below: with earnStartAt
        // set and earnEndAt null, the subtitle is hidden.
        val earnStartAt = badge.earnStartAt?.formatToDate(requireContext(), false) ?: ""
        val earnEndAt = badge.earnEndAt?.formatToDate(requireContext(), false) ?: ""
        val salesStartAt = badge.salesStartAt?.formatToDate(requireContext(), false) ?: ""
        val salesEndAt = badge.salesEndAt?.formatToDate(requireContext(), false) ?: ""

        showHeadline(badge.headline.localize(), true)
        showImage(badge.image)
        // The body is hidden once the badge is rewarded.
        showBody(badge.body.localize(), !badge.isRewarded)
        showSubtitle(
            formatString(
                R.string.lh_badge_progress_bar_earn_period,
                earnStartAt,
                earnEndAt
            ),
            earnStartAt.isNotEmpty() && earnEndAt.isNotEmpty()
        )

        showFooter(
            formatString(
                R.string.lh_badge_progress_bar_sales_period,
                salesStartAt,
                salesEndAt
            ),
            salesStartAt.isNotEmpty() && salesEndAt.isNotEmpty()
        )

        showRemainQuota(
            formatString(R.string.lh_badge_progress_bar_quota) + badge.remainQuotaString,
            badge.remainQuotaString != null
        )
    }


    /**
     * Being rewarded comes before status. A rewarded LOCATION badge gets the release text even
     * when it is OUT_OF_STOCK. An unrewarded badge with a status outside these three gets an empty
     * string.
     */
    fun getStatusText(badge: Badge) =
        if (badge.isRewarded)
            if (badge.tierType == BadgeTierType.LOCATION) formatString(R.string.lh_badge_status_reward_release)
            else formatString(R.string.lh_badge_status_reward_done)
        else when (badge.status) {
            BadgeStatus.EARN_ENDED -> formatString(R.string.lh_badge_status_challenge_end)
            BadgeStatus.REACH_MAX -> formatString(R.string.lh_badge_status_reward_done)
            BadgeStatus.OUT_OF_STOCK -> formatString(R.string.lh_badge_status_out_of_stock)
            else -> ""
        }

    /**
     * Unrewarded badges get text only at REACH_MAX, chosen by rewardType; every other case gives
     * an empty string.
     */
    fun getRewardText(badge: Badge) =
        if (badge.isRewarded) {
            badge.completedContent.localize()
        } else {
            if (badge.status == BadgeStatus.REACH_MAX) when (badge.rewardType) {
                BadgeRewardType.ADD_EARN_QUOTA -> formatString(R.string.lh_badge_status_reward_status_addquota)
                BadgeRewardType.REWARD -> formatString(R.string.lh_badge_status_reward_status_moving)
                else -> ""
            } else ""
        }

    /** The badge's detail screens: its activity log, sign-in and registration, its reward. */
    fun openActivities() = navigate(BadgeDetailFragmentDirections.actionToActivities())

    /**
     * Login and registration share one destination and differ only in the PortalRoute argument.
     */
    fun openLogin() = navigate(BadgeDetailFragmentDirections.actionToRegister(PortalRoute.LOGIN))

    fun openRegister() = navigate(BadgeDetailFragmentDirections.actionToRegister(PortalRoute.REGISTER))

    /** A completed badge's gift: the member's redemption of it. */
    fun redeem(badge: Badge) = fragmentCallback.showGiftReward(badge.giftId)

    /** An open badge's reward: the reward it gives. */
    fun openReward(badge: Badge) = badge.rewardId?.let { fragmentCallback.showRewardById(it) }

    /**
     * Goes through the dispatcher, so registered back callbacks run before the default back
     * handling.
     */
    fun navigateUp() = requireActivity().onBackPressedDispatcher.onBackPressed()

    /** The badge's info rows: its extras, its action (a text opens the info page, a link opens), its terms (the info page). */
    fun infoItems(badge: Badge): List<InfoItem> = mutableListOf<InfoItem>().apply {
        // Each extra becomes one text row, in list order, ahead of the action and terms rows.
        badge.extras?.forEach { add(InfoItem.InfoTextItem(subTitle = it.headline.localize(), body = it.body.localize())) }
        val target = badge.actionInfo.localize()
        // The action row needs a type other than null or NONE and a non-blank localized target.
        if (badge.actionType != null && badge.actionType != BadgeActionType.NONE && target.isNotBlank()) {
            // TEXT opens the info page with the label as title and target as content. Other types
            // call openLink on the host cast to BadgeDetailActivity, with the flag true unless the
            // type is IN_APP.
            add(InfoItem.InfoActionItem(headline = badge.actionLabel.localize(), action = {
                when (badge.actionType) {
                    BadgeActionType.TEXT -> navigate(BadgeDetailFragmentDirections.actionToInfo(badge.actionLabel.localize(), target))
                    else -> (requireActivity() as com.weldavik.app.view.badges.BadgeDetailActivity).openLink(target, badge.actionType != BadgeActionType.IN_APP)
                }
            }))
        }
        // The terms row is always appended last, so the list is never empty.
        add(InfoItem.InfoActionItem(headlineId = R.string.settings_terms, action = {
            navigate(BadgeDetailFragmentDirections.actionToInfo(formatString(R.string.settings_terms), badge.tnc.localize()))
        }))
    }
}
